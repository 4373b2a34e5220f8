/*
 * Copies uploaded log URLs to the clipboard as one string, or tells the presenter there are none
 * when the list is null or empty.
 */
package com.prilaren.debugMenu

private class DebugMenuPresenterLogsUploaded(
    val urlArrayList: ArrayList<String>?,
    val presenter: DebugMenuPresenter
) : Function0<Unit> {
    override operator fun invoke() {
        if (!urlArrayList.isNullOrEmpty()) {
            var clipboardContent = ""
            for (index in urlArrayList) {
                var line = index
                // The separator goes only between entries, so ["a", "b"] becomes "a\n\nb" with no
                // leading or trailing blank lines.
                if (clipboardContent.isNotEmpty()) {
                    line = "\n\n$index"
                }
                clipboardContent += line
            }
            // If the presenter is not started, the joined text is built and then dropped.
            if (presenter.started)
                presenter.view.copyUrlsToClipBoard(clipboardContent)
        } else {
            presenter.onNoUrls()
        }
    }
}
