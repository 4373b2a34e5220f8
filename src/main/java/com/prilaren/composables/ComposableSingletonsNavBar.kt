/*
 * Holds seventeen composable lambdas, each drawing one navigation bar setup from fixed resource
 * ids. lambda1, lambda2 and lambda10 call NavBar with lockToTop = true and a null onLayoutOwner.
 * lambda3 to lambda9, lambda11 and lambda12 go through NavBarSetupPreview with a few named
 * arguments. lambda13 to lambda17 pass NavBar a single NavBarItem that sets navBarType. Each
 * lambda is a @JvmField var, so the JVM sees a plain mutable static field on the object rather
 * than a getter and setter.
 */
package com.prilaren.composables

import androidx.compose.runtime.Composable
import com.prilaren.R

/** Composable lambdas used to preview the navigation bar variants. */
object ComposableSingletonsNavBar {
  /**
   * Only lambda1 and lambda2 take a Boolean, so a caller must pass one. Here only a left item with
   * an empty backFunction is set.
   */
  @JvmField
  var lambda1: @Composable (Boolean) -> Unit = @Composable {
    NavBar(
        leftOption = NavBarItem(
            backFunction = {
              }),
        lockToTop = true,
        onLayoutOwner = null,
    )
  }

  /**
   * The Boolean argument becomes dotVisible on the centre text item, so the same lambda covers
   * both dotVisible true and false.
   */
  @JvmField
  var lambda2: @Composable (Boolean) -> Unit = @Composable {
    NavBar(
        centralTextOption = NavBarItem(text = R.string.question_tab, dotVisible = it),
        rightOption = NavBarItem(
            icon = R.drawable.add_question_icon,
            backFunction = {
              }),
        lockToTop = true,
        onLayoutOwner = null,
    )
  }

  @JvmField
  var lambda3: @Composable () -> Unit = @Composable {
    NavBarSetupPreview(
        centralTextOption = NavBarItem(text = R.string.edit_traits)
    )
  }

  @JvmField
  var lambda4: @Composable () -> Unit = @Composable {
    NavBarSetupPreview(
        rightOption = NavBarItem(icon = R.drawable.ic_filter_button_on)
    )
  }

  @JvmField
  var lambda5: @Composable () -> Unit = @Composable {
    NavBarSetupPreview(
        centralIconOption = NavBarItem(text = R.drawable.mutual_logo)
    )
  }

  @JvmField
  var lambda6: @Composable () -> Unit = @Composable {
    NavBarSetupPreview(
        leftOption = NavBarItem(icon = R.drawable.nav_bar_send_question_arrow)
    )
  }

  /**
   * Passes backFunction straight to NavBarSetupPreview instead of inside a NavBarItem, and sets no
   * option items.
   */
  @JvmField
  var lambda7: @Composable () -> Unit = @Composable {
    NavBarSetupPreview(backFunction = {
      })
  }

  /**
   * Pairs a left and a right icon item, where lambda4 and lambda6 each set only one of these
   * sides.
   */
  @JvmField
  var lambda8: @Composable () -> Unit = @Composable {
    NavBarSetupPreview(
        leftOption = NavBarItem(icon = R.drawable.nav_bar_send_question_arrow),
        rightOption = NavBarItem(icon = R.drawable.add_question_icon)
    )
  }

  @JvmField
  var lambda9: @Composable () -> Unit = @Composable {
    NavBarSetupPreview(
        leftOption = NavBarItem(
            backFunction = {
              }),
        centralTextOption = NavBarItem(text = R.string.edit_traits)
    )
  }

  /**
   * Same NavBar call shape as lambda1, but the left item carries both an icon and an empty
   * backFunction, and a right icon item is added.
   */
  @JvmField
  var lambda10: @Composable () -> Unit = @Composable {
    NavBar(
        leftOption = NavBarItem(
            icon = R.drawable.ic_debug_refresh,
            backFunction = {
            }
        ),
        rightOption = NavBarItem(icon = R.drawable.ic_add_icon),
        lockToTop = true,
        onLayoutOwner = null,
    )
  }

  /**
   * clickBackwards = true appears only here, on a left item that also has text and a backFunction.
   */
  @JvmField
  var lambda11: @Composable () -> Unit = @Composable {
    NavBarSetupPreview(
        leftOption = NavBarItem(
            text = R.string.likes_tab_profile_sorting_order,
            backFunction = {
              },
            clickBackwards = true
        )
    )
  }

  @JvmField
  var lambda12: @Composable () -> Unit = @Composable {
    NavBarSetupPreview(
        centralTextOption = NavBarItem(text = R.string.interests_title)
    )
  }

  /**
   * From here on, NavBar gets one positional NavBarItem that names its navBarType. lockToTop and
   * onLayoutOwner are omitted, so NavBar's default values apply.
   */
  @JvmField
  var lambda13: @Composable () -> Unit = @Composable {
    NavBar(
        NavBarItem(
            text = R.string.likes_tab_profile_sorting_order,
            backFunction = {
              },
            onBackType = OnBackType.RIGHT,
            navBarType = NavBarType.SORT_OPTIONS
        )
    )
  }

  @JvmField
  var lambda14: @Composable () -> Unit = @Composable {
    NavBar(
        NavBarItem(
            text = R.string.interests_title,
            backFunction = {
              },
            navBarType = NavBarType.INTERESTS
        )
    )
  }

  @JvmField
  var lambda15: @Composable () -> Unit = @Composable {
    NavBar(
        NavBarItem(
            icon = R.drawable.ic_upload_photos,
            text = R.string.photos_photos,
            backFunction = {
              },
            navBarType = NavBarType.UPLOAD_PHOTOS
        )
    )
  }

  @JvmField
  var lambda16: @Composable () -> Unit = @Composable {
    NavBar(
        NavBarItem(
            icon = R.drawable.debug_menu_icon,
            text = R.string.debug_menu,
            backFunction = {
              },
            navBarType = NavBarType.DEBUG_MENU
        )
    )
  }

  /**
   * Sets the most fields of any item here: icon, text, backFunction, OnBackType.RIGHT,
   * TitleType.CENTERED and the PERSONAL_INFO_DATA_COLLECTION type.
   */
  @JvmField
  var lambda17: @Composable () -> Unit = @Composable {
    NavBar(
        NavBarItem(
            icon = R.drawable.ic_profile_icon_height,
            text = R.string.traits_height,
            backFunction = {
              },
            onBackType = OnBackType.RIGHT,
            titleType = TitleType.CENTERED,
            navBarType = NavBarType.PERSONAL_INFO_DATA_COLLECTION
        )
    )
  }
}
