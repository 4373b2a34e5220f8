/*
 * When reloadSWLM is non-null, calls reloadList with false and then passes null to addReloadSWLM;
 * a null reloadSWLM does nothing.
 */
package com.prilaren.seeWhoLikesMe.locked

import com.prilaren.dataobjects.ReloadSWLM
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

fun reloadListEffect(
    reloadSWLM: ReloadSWLM?,
    vm: SeeWhoLikesMeLockedViewModel,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel
) {
    reloadSWLM?.let {
        reloadList(false, vm, seeWhoLikesMeViewModel)
        vm.addReloadSWLM(null)
    }
}
