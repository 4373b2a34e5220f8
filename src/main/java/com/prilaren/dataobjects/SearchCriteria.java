/*
 * Observable holder for search filters: a location, a search range, age bounds and height bounds.
 * The location is stored uppercased, and the constructor turns a null location into an empty
 * string. The setters for location, searchRange and both age bounds notify their BR ids so bound
 * views refresh. The height getters are not @Bindable and the height setters notify nothing.
 */
package com.prilaren.dataobjects;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.prilaren.dates.datessdk.BR;

public class SearchCriteria extends BaseObservable {
    private String location;
    private int searchRange;
    private int ageRangeLow;
    private int ageRangeHigh;
    private int heightRangeMin;
    private int heightRangeMax;

    public SearchCriteria(String location, int searchRange, int ageRangeLow, int ageRangeHigh, int heightRangeMin, int heightRangeMax) {
        // Mapping null to an empty string keeps toUpperCase from being called on null.
        if(location == null){
            location = "";
        }
        // toUpperCase here applies the default locale's case rules.
        this.location = location.toUpperCase();
        this.searchRange = searchRange;
        this.ageRangeLow = ageRangeLow;
        this.ageRangeHigh = ageRangeHigh;
        this.heightRangeMin = heightRangeMin;
        this.heightRangeMax = heightRangeMax;
    }

    // getters and setters
    @Bindable
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        // There is no null mapping here, so the location passed in must be non-null.
        this.location = location.toUpperCase();
        // The notification comes after the store, so an observer that reads getLocation sees the
        // new uppercased value.
        notifyPropertyChanged(BR.location);
    }

    @Bindable
    public int getSearchRange() {
        return searchRange;
    }

    public void setSearchRange(int searchRange) {
        this.searchRange = searchRange;
        notifyPropertyChanged(BR.searchRange);
    }

    @Bindable
    public int getAgeRangeLow() {
        return ageRangeLow;
    }

    public void setAgeRangeLow(int ageRangeLow) {
        // No ordering check is made, so a low bound above ageRangeHigh is stored as given.
        this.ageRangeLow = ageRangeLow;
        notifyPropertyChanged(BR.ageRangeLow);
    }

    @Bindable
    public int getAgeRangeHigh() {
        return ageRangeHigh;
    }

    public void setAgeRangeHigh(int ageRangeHigh) {
        this.ageRangeHigh = ageRangeHigh;
        notifyPropertyChanged(BR.ageRangeHigh);
    }

    public int getHeightRangeMin() {
        return heightRangeMin;
    }

    public void setHeightRangeMin(int heightRangeMin) {
        // Nothing is notified, so bound views do not see height changes until they rebind for
        // another reason.
        this.heightRangeMin = heightRangeMin;
    }

    public int getHeightRangeMax() {
        return heightRangeMax;
    }

    public void setHeightRangeMax(int heightRangeMax) {
        this.heightRangeMax = heightRangeMax;
    }
}
