/*
 * Stand-in for the wheel picker's LinkageWheelLayout, written from its callers: three linked
 * WheelViews side by side for province, city and county. Choosing a province refills the cities
 * (first one chosen) and its counties; choosing a city refills the counties. Every change is
 * reported to the OnLinkageSelectedListener with the three current items.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.ArrayList;
import java.util.List;

public class LinkageWheelLayout extends LinearLayout {

    private final WheelView firstWheelView;
    private final WheelView secondWheelView;
    private final WheelView thirdWheelView;
    private List<ProvinceEntity> provinces = new ArrayList<>();
    private OnLinkageSelectedListener onLinkageSelectedListener;

    public LinkageWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        int height = (int) (220 * context.getResources().getDisplayMetrics().density);
        firstWheelView = new WheelView(context);
        secondWheelView = new WheelView(context);
        thirdWheelView = new WheelView(context);
        addView(firstWheelView, new LayoutParams(0, height, 1));
        addView(secondWheelView, new LayoutParams(0, height, 1));
        addView(thirdWheelView, new LayoutParams(0, height, 1));
        firstWheelView.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
            @Override
            public void onWheelSelected(WheelView view, int position) {
                fillCities();
                notifyLinkage();
            }
        });
        secondWheelView.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
            @Override
            public void onWheelSelected(WheelView view, int position) {
                fillCounties();
                notifyLinkage();
            }
        });
        thirdWheelView.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
            @Override
            public void onWheelSelected(WheelView view, int position) {
                notifyLinkage();
            }
        });
    }

    public void setData(List<ProvinceEntity> data) {
        provinces = data == null ? new ArrayList<ProvinceEntity>() : data;
        firstWheelView.setData(provinces);
        fillCities();
    }

    /**
     * Selects the entries with these names, level by level; a name not found (or empty) leaves
     * that level and the levels below on their first entry.
     */
    public void setDefaultValue(String provinceName, String cityName, String countyName) {
        int provinceIndex = indexOfName(provinces, provinceName);
        if (provinceIndex < 0) {
            return;
        }
        firstWheelView.setCurrentPosition(provinceIndex);
        fillCities();
        ProvinceEntity province = provinces.get(provinceIndex);
        int cityIndex = indexOfName(province.getCityList(), cityName);
        if (cityIndex < 0) {
            return;
        }
        secondWheelView.setCurrentPosition(cityIndex);
        fillCounties();
        int countyIndex = indexOfName(province.getCityList().get(cityIndex).getCountyList(), countyName);
        if (countyIndex >= 0) {
            thirdWheelView.setCurrentPosition(countyIndex);
        }
    }

    private static int indexOfName(List<?> list, String name) {
        if (list == null || name == null || name.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (name.equals(String.valueOf(list.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    private void fillCities() {
        ProvinceEntity province = firstWheelView.getCurrentItem();
        secondWheelView.setData(province == null ? null : province.getCityList());
        fillCounties();
    }

    private void fillCounties() {
        CityEntity city = secondWheelView.getCurrentItem();
        thirdWheelView.setData(city == null ? null : city.getCountyList());
    }

    /**
     * Reports the three current items to the OnLinkageSelectedListener, if one is set.
     */
    public void notifyLinkage() {
        if (onLinkageSelectedListener != null) {
            onLinkageSelectedListener.onLinkageSelected(firstWheelView.getCurrentItem(),
                    secondWheelView.getCurrentItem(), thirdWheelView.getCurrentItem());
        }
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener listener) {
        this.onLinkageSelectedListener = listener;
    }

    public WheelView getFirstWheelView() {
        return firstWheelView;
    }

    public WheelView getSecondWheelView() {
        return secondWheelView;
    }

    public WheelView getThirdWheelView() {
        return thirdWheelView;
    }

    public ProvinceEntity getSelectedProvince() {
        return firstWheelView.getCurrentItem();
    }

    public CityEntity getSelectedCity() {
        return secondWheelView.getCurrentItem();
    }

    public CountyEntity getSelectedCounty() {
        return thirdWheelView.getCurrentItem();
    }
}
