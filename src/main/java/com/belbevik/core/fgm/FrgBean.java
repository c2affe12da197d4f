/*
 * A page descriptor for FragmentPagerAdapter. It holds a title, a show flag and the category type
 * that decides which fragment the page contains.
 */
package com.belbevik.core.fgm;

public class FrgBean {
    private String title;
    private boolean show;
    private String cate_type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getCate_type() {
        return cate_type;
    }

    public void setCate_type(String cate_type) {
        this.cate_type = cate_type;
    }
}
