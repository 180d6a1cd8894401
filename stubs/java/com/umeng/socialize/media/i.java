/*
 * Stand-in for the Umeng share SDK's web page (com.umeng.socialize.media, short name i), which no
 * package registry serves: a link with its title b(..), description a(String) and image a(g).
 */
package com.umeng.socialize.media;

public class i {

    public final String link;
    public String title;
    public String description;
    public g image;

    public i(String link) {
        this.link = link;
    }

    public void b(String title) {
        this.title = title;
    }

    public void a(String description) {
        this.description = description;
    }

    public void a(g image) {
        this.image = image;
    }
}
