// Stand-in for the bigkoo AlertView library (a modified copy that no registry serves): the click
// callback of an AlertView button.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
