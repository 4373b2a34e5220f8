/*
 * Switches the launcher icon by toggling activity aliases in the package manager when the
 * change-icon broadcast arrives. onReceive reads the chosen alias from the intent. changeAppIcon
 * picks the other two aliases, disables them and then enables the chosen one.
 */
package com.prilaren.changeAppIcon

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import com.prilaren.R

class IconChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Other actions are ignored, and a missing alias extra becomes an empty string.
        if (intent?.action == "com.prilaren.ACTION_CHANGE_ICON") {
            val selectedAlias = intent?.getStringExtra("selected_icon_alias") ?: ""
            changeAppIcon(selectedAlias, context)
        }
    }

    private fun changeAppIcon(chosenAlias : String, context: Context?){

        if (context != null) {
            // Disable the other icons first
            val components = if(chosenAlias == context.getString(R.string.alias_default)){
                listOf(context.getString(R.string.alias_dark), context.getString(R.string.alias_light))
            }else if(chosenAlias == context.getString(R.string.alias_light)){
                listOf(context.getString(R.string.alias_dark), context.getString(R.string.alias_default))
            }else{
                // Any alias that is neither default nor light, including an empty one, falls here
                // and is treated as dark.
                listOf(context.getString(R.string.alias_light), context.getString(R.string.alias_default))
            }
            val pm = context.packageManager
            components.forEach {
                disableComponent(context,pm,it)
            }
            // For the three known aliases, this leaves exactly one of them enabled.
            enableComponent(context, pm, chosenAlias)
        }
    }

    /**
     * The class name is the package name with the alias appended directly, so the alias string
     * must carry any separator it needs; DONT_KILL_APP keeps the app process running.
     */
    private fun enableComponent(context: Context, pm: PackageManager, componentNameString: String) {
        pm.setComponentEnabledSetting(
            ComponentName(context.packageName, context.packageName + componentNameString),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }

    private fun disableComponent(context: Context, pm: PackageManager, componentNameString: String) {
        pm.setComponentEnabledSetting(
            ComponentName(context.packageName, context.packageName + componentNameString),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
    }
}
