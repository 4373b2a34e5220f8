/*
 * Root type of the pager's pages: PhotoItem here and PromptItem in the profile package.
 */
package com.prilaren.helper.mutualcommonandnetworking.ui

abstract class PagerItem
