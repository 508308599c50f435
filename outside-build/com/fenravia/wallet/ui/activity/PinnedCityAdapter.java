/*
 * Backs a sectioned city list whose rows are grouped by the first character of each city's
 * SORTLETTER, and drives the pinned header of a PinnedHeaderListView. A section is that
 * character's numeric code: getSectionForPosition reads it from a row, and getPositionForSection
 * scans for the first row carrying it. getView shows the letter bar only on a section's first row.
 * The scroll callback asks the list to refresh its pinned header, and the list then uses
 * getPinnedHeaderState and configurePinnedHeader to draw it.
 */
package com.fenravia.wallet.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.fenravia.wallet.R;
import com.fenravia.wallet.entity.CityEstatesInfo;
import com.fenravia.wallet.ui.widget.PinnedHeaderListView;

import java.util.List;

public class PinnedCityAdapter extends BaseAdapter implements AbsListView.OnScrollListener, SectionIndexer, PinnedHeaderListView.PinnedHeaderAdapter {
    private Context context;
    private List<CityEstatesInfo> cities = null;
    private int lastSectionPosition = -1;

    public PinnedCityAdapter(Context context, List<CityEstatesInfo> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a PinnedHeaderListView has a header to refresh, so scrolls from any other list type
        // are ignored.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
        }
    }

    @Override
    public void configurePinnedHeader(View v, int position, int alpha) {
        // The header text comes from the first row of the section that contains position; e.g.
        // with rows 0-2 under 'A', any of those rows gives row 0's SORTLETTER.
        int section = getSectionForPosition(position);
        int nextSectionPosition = getPositionForSection(section);
        CityEstatesInfo city = cities.get(nextSectionPosition);

        String catalog = city.SORTLETTER;
        ((TextView) v.findViewById(R.id.header_catalog)).setText(catalog);
    }

    // 返回置顶标题的显示状态
    @Override
    public int getPinnedHeaderState(int groupPosition) {
        // With lastSectionPosition at -1, this check reduces to groupPosition >= 0. It returns 2
        // when the row is the last one before the next character code's first row; e.g. 'A' rows
        // 0-2 and 'B' from row 3: position 2 has section 65, section 66 starts at 3, and 2 == 3-1.
        // If the next code has no rows (an 'A' group followed directly by 'C'), the lookup gives
        // -1 and the state is 1. Negative positions give 0.
        if (groupPosition >= 0 && (lastSectionPosition == -1 || lastSectionPosition != groupPosition)) {
            lastSectionPosition = -1;
            int section = getSectionForPosition(groupPosition);
            int nextSectionPosition = getPositionForSection(section + 1);
            if (nextSectionPosition != -1 && groupPosition == nextSectionPosition - 1) {
                return 2;// 当前项是本组最后一项，标题被下一组推出
            } else {
                return 1;// 标题正常显示
            }
        }

        return 0;// 不显示标题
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
        CityEstatesInfo mContent = cities.get(position);
        ViewHolder viewHolder;
        // A recycled row brings its holder back through the tag, so findViewById runs only when a
        // row is first inflated.
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_contact_sort, null);
            viewHolder.catalogLayout = (LinearLayout) convertView.findViewById(R.id.catalog_line);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.title);
            viewHolder.catalogText = (TextView) convertView.findViewById(R.id.catalog);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        // A row is its section's first row when the scan for its section code lands back on it,
        // and only that row shows the letter bar. Later rows use GONE, so the bar takes no space.
        // Each call scans the list from the top.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            viewHolder.catalogLayout.setVisibility(View.VISIBLE);
            viewHolder.catalogText.setText(mContent.SORTLETTER);
        } else {
            viewHolder.catalogLayout.setVisibility(View.GONE);
        }
        viewHolder.titleText.setText(mContent.CITYNAME);
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan from row 0 that skips rows whose SORTLETTER is null or empty. The first
        // character is upper-cased before comparing, so 'b' matches section 66. Returns -1 when no
        // row matches.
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
        // Returns the raw first character as its code, without upper-casing; e.g. "A" gives 65.
        // SORTLETTER here must be non-null and non-empty, unlike in the scan above, which skips
        // such rows.
        return cities.get(position).SORTLETTER.charAt(0);
    }

    /**
     * Cached child views of one row, stored in the row's tag.
     */
    final static class ViewHolder {
        LinearLayout catalogLayout;
        TextView catalogText;
        TextView titleText;
    }

}
