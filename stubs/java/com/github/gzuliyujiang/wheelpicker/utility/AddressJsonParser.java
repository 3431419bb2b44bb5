/*
 * Stand-in for the wheel picker's utility.AddressJsonParser, written from its callers: turns an
 * address JSON text into provinces -> cities -> counties. The text is an array of provinces; each
 * level's code, name and child-array field names are set through the Builder. The defaults match
 * assets/china_address.json:
 *   [{"code":"110000","name":"北京市","city":[{"code":"110100","name":"北京市",
 *     "area":[{"code":"110101","name":"东城区"}]}]}]
 * A missing child array gives an empty list; codes may be JSON strings or numbers.
 */
package com.github.gzuliyujiang.wheelpicker.utility;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AddressJsonParser {
    private final Builder builder;

    public AddressJsonParser() {
        this(new Builder());
    }

    public AddressJsonParser(Builder builder) {
        this.builder = builder;
    }

    /**
     * Parses the whole text; text that is not a JSON array gives an empty list.
     */
    @NonNull
    public List<ProvinceEntity> parseData(@NonNull String text) {
        List<ProvinceEntity> provinces = new ArrayList<>();
        try {
            JSONArray provinceArray = new JSONArray(text);
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject provinceObject = provinceArray.optJSONObject(i);
                if (provinceObject == null) {
                    continue;
                }
                ProvinceEntity province = new ProvinceEntity();
                province.setCode(provinceObject.optString(builder.provinceCodeField));
                province.setName(provinceObject.optString(builder.provinceNameField));
                province.setCityList(parseCities(provinceObject.optJSONArray(builder.provinceChildField)));
                provinces.add(province);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return provinces;
    }

    private List<CityEntity> parseCities(JSONArray cityArray) {
        List<CityEntity> cities = new ArrayList<>();
        if (cityArray == null) {
            return cities;
        }
        for (int i = 0; i < cityArray.length(); i++) {
            JSONObject cityObject = cityArray.optJSONObject(i);
            if (cityObject == null) {
                continue;
            }
            CityEntity city = new CityEntity();
            city.setCode(cityObject.optString(builder.cityCodeField));
            city.setName(cityObject.optString(builder.cityNameField));
            city.setCountyList(parseCounties(cityObject.optJSONArray(builder.cityChildField)));
            cities.add(city);
        }
        return cities;
    }

    private List<CountyEntity> parseCounties(JSONArray countyArray) {
        List<CountyEntity> counties = new ArrayList<>();
        if (countyArray == null) {
            return counties;
        }
        for (int i = 0; i < countyArray.length(); i++) {
            JSONObject countyObject = countyArray.optJSONObject(i);
            if (countyObject == null) {
                continue;
            }
            CountyEntity county = new CountyEntity();
            county.setCode(countyObject.optString(builder.countyCodeField));
            county.setName(countyObject.optString(builder.countyNameField));
            counties.add(county);
        }
        return counties;
    }

    /**
     * Field names of each level.
     */
    public static class Builder {
        private String provinceCodeField = "code";
        private String provinceNameField = "name";
        private String provinceChildField = "city";
        private String cityCodeField = "code";
        private String cityNameField = "name";
        private String cityChildField = "area";
        private String countyCodeField = "code";
        private String countyNameField = "name";

        public Builder provinceCodeField(String provinceCodeField) {
            this.provinceCodeField = provinceCodeField;
            return this;
        }

        public Builder provinceNameField(String provinceNameField) {
            this.provinceNameField = provinceNameField;
            return this;
        }

        public Builder provinceChildField(String provinceChildField) {
            this.provinceChildField = provinceChildField;
            return this;
        }

        public Builder cityCodeField(String cityCodeField) {
            this.cityCodeField = cityCodeField;
            return this;
        }

        public Builder cityNameField(String cityNameField) {
            this.cityNameField = cityNameField;
            return this;
        }

        public Builder cityChildField(String cityChildField) {
            this.cityChildField = cityChildField;
            return this;
        }

        public Builder countyCodeField(String countyCodeField) {
            this.countyCodeField = countyCodeField;
            return this;
        }

        public Builder countyNameField(String countyNameField) {
            this.countyNameField = countyNameField;
            return this;
        }

        public AddressJsonParser build() {
            return new AddressJsonParser(this);
        }
    }
}
