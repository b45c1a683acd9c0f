// Stand-in for the vivo ad SDK's back-link info (the link and button that return the user to the app);
// the stand-in ads open no links, so it keeps nothing.
package com.vivo.mobilead.model;

public class BackUrlInfo {

    public BackUrlInfo(String url, String btnName) {
    }
}
