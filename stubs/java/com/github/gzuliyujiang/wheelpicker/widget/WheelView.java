/*
 * Stand-in for the wheel picker's WheelView, written from its callers: here a single-choice list
 * instead of a spinning wheel. It shows its items by formatItem (an address entity's name) and
 * tells its OnWheelChangedListener when a row is chosen.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ListView {

    private final List<Object> items = new ArrayList<>();
    private final ArrayAdapter<Object> adapter;
    private int currentPosition = -1;
    private OnWheelChangedListener onWheelChangedListener;

    public WheelView(Context context) {
        super(context);
        setChoiceMode(CHOICE_MODE_SINGLE);
        adapter = new ArrayAdapter<Object>(context, android.R.layout.simple_list_item_single_choice, items) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                android.widget.TextView view = (android.widget.TextView) super.getView(position, convertView, parent);
                view.setText(formatItem(getItem(position)));
                return view;
            }
        };
        setAdapter(adapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setCurrentPosition(position);
                if (onWheelChangedListener != null) {
                    onWheelChangedListener.onWheelSelected(WheelView.this, position);
                }
            }
        });
    }

    /**
     * Replaces the rows and selects the first one (none when the list is empty).
     */
    public void setData(List<?> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        adapter.notifyDataSetChanged();
        setCurrentPosition(items.isEmpty() ? -1 : 0);
    }

    public List<?> getData() {
        return items;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        clearChoices();
        if (position >= 0) {
            setItemChecked(position, true);
            setSelection(position);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * The selected item, or null when the wheel is empty.
     */
    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        if (currentPosition < 0 || currentPosition >= items.size()) {
            return null;
        }
        return (T) items.get(currentPosition);
    }

    /**
     * Text shown for an item: its toString (an address entity's name); "" for null.
     */
    public String formatItem(Object item) {
        return item == null ? "" : item.toString();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.onWheelChangedListener = listener;
    }

    public interface OnWheelChangedListener {
        void onWheelSelected(WheelView view, int position);
    }
}
