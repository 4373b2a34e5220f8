/*
 * Binds one String, mTitle, to the title text view and maps the layout's other views into fields.
 * Two dirty bits share one long: 0x1 means the title changed and 0x2 means a full rebind.
 * setVariable forwards to setTitle, which stores the value, sets 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock, then calls
 * setText only if either test passes.
 */
package com.prilaren.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilaren.R;

public class ItemNewEditProfileNavBarBindingImpl extends ItemNewEditProfileNavBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots must match the casts below: 1 is backnav, 2 title, 3 skip and 4 icon, while slot
        // 0, the CollapsingToolbarLayout, is header.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362050, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.skip, 3);
        sViewsWithIds.put(R.id.icon, 4);
    }

    public ItemNewEditProfileNavBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNewEditProfileNavBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (CollapsingToolbarLayout) bindings[0]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.header.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. After setTitle("A") the flags are 0x1, and an
                // invalidateAll then leaves 0x2; mTitle is non-null, so the next pass still writes
                // "A".
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only this id is handled, and other ids return false. A value that isn't a String throws
        // ClassCastException at the cast.
        if (com.prilaren.BR.title == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // The value is set before the flag, so the pass requested below sees it.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the change before the rebind is scheduled.
        notifyPropertyChanged(com.prilaren.BR.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing inside the lock means a setTitle during the pass re-marks
            // its bit and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A title set to null clears the text; a title never set leaves the text that the screen
        // put on the view itself.
        if ((dirtyFlags & 0x1L) != 0 || ((dirtyFlags & 0x2L) != 0 && mTitle != null)) {
            // Example: setTitle("Edit") before the first pass leaves flags at 0x2 | 0x1 = 0x3, so
            // the first test passes and "Edit" is written.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, mTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
