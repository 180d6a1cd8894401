package com.briletro.jrgc.cfinance.data.remote.model.response;

import java.util.List;

/**
 * The city list of the city.json asset. Each city has its name and its pinyin; selected marks
 * the city the user picked.
 */
public class City {

    private List<CitysBean> citys;

    public List<CitysBean> getCitys() {
        return citys;
    }

    public static class CitysBean {
        private String name;
        private String pinyin;
        private boolean selected;

        public String getName() {
            return name;
        }

        public String getPinyin() {
            return pinyin;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
