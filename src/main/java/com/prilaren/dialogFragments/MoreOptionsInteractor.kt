/*
 * Host callbacks for four numbered buttons and one alert button.
 */
package com.prilaren.dialogFragments

interface MoreOptionsInteractor {
    fun firstButton()
    fun secondButton()
    fun thirdButton()
    fun fourthButton()
    fun alertButton()
}
