package com.landedor.app.gongxianggangqin.others;

import java.util.List;

/**
 * Told by the cart adapter whenever its selection (adapter positions) or a quantity changes.
 * position is the row that caused it as a string, or null when the whole selection was cleared.
 */
public interface OnCheckBoxChanged {
    void onCheckBoxChange(List<Integer> selectedItems, String position);
}
