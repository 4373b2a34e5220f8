/*
 * Holds the identity-verification screen's state: bottom-sheet visibility, detected photo problems
 * and the captured bitmap. Each is kept in one long-lived Compose MutableState that is wrapped in
 * LiveData. Every setter writes the new value into that state and posts the same state object
 * again. hasVerificationRequirements turns a problem list into a pass or fail result.
 */
package com.prilaren.editProfile.verifyIdentity.screens

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.helper.PhotoProblems

class VerifyAIViewModel:ViewModel(){

     private val showBottomSheetItem : MutableLiveData<MutableState<Boolean>> = MutableLiveData()
     private val showBottomSheetItemImpl  = mutableStateOf<Boolean>(true)

     fun getShowBottomSheet(): LiveData<MutableState<Boolean>> {
          return showBottomSheetItem
     }
     fun addShowBottomSheet(item: Boolean) {
          showBottomSheetItemImpl.value = item
          // postValue may be called from any thread; observers are notified later on the main
          // thread, and several quick posts can be delivered as only the last one.
          showBottomSheetItem.postValue(showBottomSheetItemImpl)
     }



     private val problemsItem : MutableLiveData<MutableState<List<PhotoProblems>>> = MutableLiveData()
     private val problemsItemImpl  = mutableStateOf<List<PhotoProblems>>(emptyList())
     fun getProblems():LiveData<MutableState<List<PhotoProblems>>>{return problemsItem}
     fun addProblems(item: List<PhotoProblems>){
          problemsItemImpl.value = item
          // The posted object is always problemsItemImpl itself, so Compose readers of that state
          // see the new list even before the LiveData dispatch runs.
          problemsItem.postValue(problemsItemImpl)
     }


     private val bitmapItem : MutableLiveData<MutableState<Bitmap?>> = MutableLiveData()
     private val bitmapItemImpl  = mutableStateOf<Bitmap?>(null)
     fun getBitmap():LiveData<MutableState<Bitmap?>>{return bitmapItem}
     fun addBitmap(item: Bitmap?){
          bitmapItemImpl.value = item
          bitmapItem.postValue(bitmapItemImpl)
     }








     /**
      * Only BAD_LIGHTING and NOT_ENOUGH_FACES block verification; any other problem still passes,
      * and an empty list returns true.
      */
     fun hasVerificationRequirements(list: List<PhotoProblems>) : Boolean{
          return !(list.contains(PhotoProblems.BAD_LIGHTING) || list.contains(PhotoProblems.NOT_ENOUGH_FACES))

     }










}
