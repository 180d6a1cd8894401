/*
 * Declares an empty public class with no fields or methods.
 */
package com.briletro.jrgc.cfinance.views.adapter;

public class Placeholder {

}
