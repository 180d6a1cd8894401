/*
 * Loads the bundled city.json asset, parses it with Gson into a City wrapper and returns its
 * cities sorted by the first letter of their pinyin. loadCities drives the flow: readCityJson
 * opens the asset and passes the stream to readStream, which rebuilds the text line by line. Gson
 * then parses that text, and CityComparator orders the list.
 */
package com.briletro.jrgc.cfinance.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.briletro.jrgc.cfinance.data.remote.model.response.City;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CityReader {

    private Context context;

    public CityReader(Context context) {
        this.context = context;
    }

    public List<City.CitysBean> loadCities() {
        String json = readCityJson();
        City cityList = new Gson().fromJson(json, City.class);
        // Sorts in place, so the returned list is the one Gson built; Collections.sort is stable,
        // so cities sharing an initial keep their order from the file.
        Collections.sort(cityList.getCitys(), new CityComparator());

        return cityList.getCitys();
    }

    private class CityComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            return compareByPinyinInitial((City.CitysBean) o1, (City.CitysBean)o2);
        }


        public int compareByPinyinInitial(City.CitysBean o1, City.CitysBean o2) {
            // Only the first character is compared, so e.g. "beijing" and "baoding" tie and count
            // as equal.
            return o1.getPinyin().substring(0, 1).compareTo(o2.getPinyin().substring(0, 1));
        }
    };

    private String readCityJson() {
        String json = null;
        InputStream is = null;
        try {
            is = context.getAssets().open("city.json");
            json = readStream(is);
        } catch (Exception e) {
            Log.e("DBManager", e.toString());
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                Log.e("DBManager", e.toString());
            }
        }
        return json;
    }

    private String readStream(InputStream is) {
        InputStreamReader reader = null;
        StringBuffer data = new StringBuffer("");
        try {
            reader = new InputStreamReader(is);
            BufferedReader bufferedReader = new BufferedReader(reader);
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                data.append(line);
                // readLine drops line terminators, so each line gets "\n" back; CRLF endings come
                // out as plain "\n".
                data.append("\n");
            }
        } catch (IOException e) {
            Log.e("DBManager", e.toString());
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                Log.e("DBManager", e.toString());
            }
        }
        return data.toString();
    }
}
