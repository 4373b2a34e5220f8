package com.prilaren;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps integer binding property ids to their property names.
    private static class InnerBrLookup {
        /**
         * Initial capacity 12 matches the twelve ids 0 to 11, so filling the table needs no
         * resize.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(12);

        static {
            // Id 0 is data binding's catch-all "_all"; the remaining names follow alphabetically.
            sKeys.put(0, "_all");
            sKeys.put(1, "activePage");
            sKeys.put(2, "ageRangeHigh");
            sKeys.put(3, "ageRangeLow");
            sKeys.put(4, "criteria");
            sKeys.put(5, "fragment");
            sKeys.put(6, "location");
            sKeys.put(7, "res");
            sKeys.put(8, "searchRange");
            sKeys.put(9, "title");
            sKeys.put(10, "user");
            sKeys.put(11, "versionA");
        }
    }

}
