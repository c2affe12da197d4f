/*
 * Settings for the politics section, held as a list of tabs. Each tab is Parcelable so that it can
 * travel in fragment arguments, which is how PoliticsNetFragment receives it.
 */
package com.belbevik.core.common.adapter.widgets.politics.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PoliticsSettingBean {
    private List<TabBean> tab;

    public List<TabBean> getTab() {
        return tab;
    }

    public static class TabBean implements Parcelable {
        private String id;
        private String title;
        private boolean show;

        public static final Creator<TabBean> CREATOR = new Creator<TabBean>() {
            @Override
            public TabBean createFromParcel(Parcel in) {
                // Fields are read in the order writeToParcel writes them: id, title, then show as
                // an int. Changing the order on one side without the other mixes up the fields.
                TabBean tab = new TabBean();
                tab.id = in.readString();
                tab.title = in.readString();
                // Any non-zero int reads as true, and writeToParcel writes 1 or 0.
                tab.show = in.readInt() != 0;
                return tab;
            }

            @Override
            public TabBean[] newArray(int size) {
                return new TabBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isShow() {
            return show;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeInt(show ? 1 : 0);
        }
    }
}
