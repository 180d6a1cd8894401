/*
 * Stand-in for the Umeng share SDK's web page (com.umeng.socialize.media.ShareWebPage), which no
 * package registry serves: a link with its title, description and image.
 */
package com.umeng.socialize.media;

public class ShareWebPage {

    public final String link;
    public String title;
    public String description;
    public ShareImage image;

    public ShareWebPage(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(ShareImage image) {
        this.image = image;
    }
}
