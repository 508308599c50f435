/*
 * Lists city names for selection, with SectionIndexer lookups that map the first character of each
 * city's SORTLETTER to the first row that holds it. Rows show only CITYNAME, and setCities can
 * swap the whole list at runtime.
 */
package com.fenravia.wallet.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.entity.CityEstatesInfo;

import java.util.List;

public class SelectCityAdapter extends BaseAdapter implements SectionIndexer {
    private Context context;
    private List<CityEstatesInfo> cities = null;

    public SelectCityAdapter(Context context, List<CityEstatesInfo> cities) {
        this.context = context;
        this.cities = cities;
    }

    public List<CityEstatesInfo> getCities() {
        return cities;
    }

    /**
     * Replaces the backing list and notifies observers so the list view redraws with the new rows.
     * The new list must be non-null, because getCount reads its size.
     */
    public void setCities(List<CityEstatesInfo> cities) {
        this.cities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityEstatesInfo city = cities.get(position);
        ViewHolder viewHolder;
        // The title view is inflated and looked up once per new row; recycled rows bring their
        // holder back through the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_select_city_sort, null);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.title);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        viewHolder.titleText.setText(city.CITYNAME);
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        // Returns the first row whose upper-cased SORTLETTER starts with the section code,
        // skipping null or empty letters. Returns -1 when nothing matches, e.g. section 72 ('H')
        // when no city is filed under H.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = cities.get(i).SORTLETTER;
            if (sortStr != null) {
                if (sortStr.equals("")) {
                    continue;
                }
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw first character code of the row, without upper-casing. A null or empty
        // SORTLETTER here throws.
        return cities.get(position).SORTLETTER.charAt(0);
    }

    final static class ViewHolder {
        TextView titleText;
    }

}
