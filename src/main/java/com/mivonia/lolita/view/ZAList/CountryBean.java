package com.mivonia.lolita.view.ZAList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Country calling codes, read with Gson from the asset countrycodes.json. */
public class CountryBean {
    /**
     * Gson maps JSON keys to field names, so this field must keep the key's name unless it is
     * annotated.
     */
    private List<CountryAreaCodeBean> country_area_code;

    /**
     * Never returns null. A missing key yields a new empty list that is not stored, so changes to
     * it are not kept.
     */
    public List<CountryAreaCodeBean> getCountry_area_code() { return country_area_code == null ? new ArrayList<>() : country_area_code; }

    /** letter is the A-Z group the list and its side bar sort by. */
    public static class CountryAreaCodeBean implements Serializable {
        private String code;
        private String country;
        private String letter;

        public String getCode() { return code; }
        public void setCode(String code) { this.code = code; }
        public String getCountry() { return country; }
        public void setCountry(String country) { this.country = country; }
        public String getLetter() { return letter; }
        public void setLetter(String letter) { this.letter = letter; }
    }
}
