/*
 * Supplies ViewPager pages for a profile, each either a zoomable photo or a prompt card showing a
 * question and answer. instantiateItem inflates one layout per item, tags it with a key (the photo
 * URL or the prompt id) that isViewFromObject matches, and stores it in viewList by position so
 * destroyItem can remove it. Photos load in two Glide passes: the first measures the image, then
 * loadFinalPhoto picks a plain or top-cropped view from its aspect ratio. Prompt answers render in
 * Compose and fall back to XML views if that throws. When promptsUpdatedABTestEnabled is on, a
 * fetched color must arrive before the card is drawn. The items, canReply and flag setters call
 * notifyDataSetChanged, and getItemPosition returns POSITION_NONE, so every page is rebuilt and
 * reads activity, bitmap and makePhotoGreyScale afresh.
 */
package com.prilaren.profile

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.collection.LongSparseArray
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter

import com.ablanco.zoomy.ZoomListener
import com.ablanco.zoomy.Zoomy
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.dataobjects.Prompt
import com.prilaren.dataobjects.PromptMedia
import com.prilaren.helper.DynamicColorHelper
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.ui.BlurTransformation
import com.prilaren.helper.mutualcommonandnetworking.ui.PagerItem
import com.prilaren.helper.mutualcommonandnetworking.ui.PhotoItem
import com.prilaren.helper.mutualcommonandnetworking.ui.TopCropImageView
import com.prilaren.helper.mutualcommonandnetworking.ui.composables.autoSizeText.AutoSizeText
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.libreCalsonBold
import com.prilaren.helper.mutualcommonandnetworking.utils.changeSaturation
import com.prilaren.helper.mutualcommonandnetworking.utils.dpToPx
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringId

import timber.log.Timber

/**
 * clickListener fires on a tap of a photo or prompt card. longClickListenerImage gets the photo
 * URL on a long press. longClickListenerPrompt gets the reply payload and is always called with
 * true.
 */
class ImagePagerAdapter constructor(
    val clickListener: () -> Unit,
    private val longClickListenerImage: (String) -> Unit,
    private val longClickListenerPrompt: (PromptMedia, Boolean) -> Unit
) : PagerAdapter() {

    /**
     * Pinch-zoom is registered with Zoomy only when this is non-null, so it must be set before
     * pages are instantiated for zoom and tap handling to exist on photo pages.
     */
    internal var activity: Activity? = null

    fun getActivity(): Activity? {
        return activity
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    /**
     * When set, page 0 shows this bitmap directly instead of loading its URL through Glide.
     */
    var bitmap: Bitmap? = null

    /**
     * After clearing, the next instantiation of page 0 loads the photo through Glide like any
     * other page.
     */
    fun clearPhoto() {
        bitmap = null
    }

    /**
     * Read at instantiation, so it only affects pages built after it changes.
     */
    var makePhotoGreyScale = false

    /**
     * Assigning a list copies its elements into the existing backing list rather than replacing
     * it, then refreshes every page.
     */
    var items = arrayListOf<PagerItem>()
        set(value) {
            // In view-profile mode the old items are kept and the new ones appended. For example,
            // 2 existing plus 3 assigned gives a count of 5.
            val newItems = ArrayList(value)
            if (!isViewProfile) {
                field.clear()
            }
            currentBackgroundColor = R.drawable.prompt_background_1
            field.addAll(newItems)
            notifyDataSetChanged()
        }

    /**
     * Changing this rebuilds all pages, because the reply button's visibility is decided only when
     * a page's answer UI is built.
     */
    var canReply: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    /**
     * Also controls whether the items setter appends or replaces, so it must be set before items
     * is assigned.
     */
    var isViewProfile = false

    /**
     * An overlay owned by the caller that is hidden as soon as any final photo load succeeds or
     * fails.
     */
    var viewProfileStaticBlur: FrameLayout? = null

    /**
     * Maps page position to its inflated view so destroyItem can find the view to remove. An entry
     * is added on instantiation and dropped on destruction.
     */
    private var viewList = LongSparseArray<View>()

    private var currentBackgroundColor: Int = R.drawable.prompt_background_1
    /**
     * Resource ids handed to the color helper for prompt cards when the flag is on.
     */
    private val colorList = listOf(
        R.color.prompt_color_1,
        R.color.prompt_color_2,
        R.color.prompt_color_3
    )

    /**
     * Returns the page's key object (URL, prompt id, or "" for any other item type). For other
     * item types no view is added, so nothing is registered for that position.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {


        when (val pagerItem: PagerItem = items[position]) {
            is PhotoItem -> {

                val url = pagerItem.url

                val layout = LayoutInflater.from(container.context)
                    .inflate(R.layout.item_image_pager, container, false)

                val retryLoadText = layout.findViewById<TextView>(R.id.retry_load)
                val imageView = layout.findViewById<AppCompatImageView>(R.id.photo)
                val initialPhotoImageView = layout.findViewById<TopCropImageView>(R.id.initial_photo)
                val topCropImage = layout.findViewById<TopCropImageView>(R.id.top_crop_image)

                // Zoomy is registered on both photo views because loadFinalPhoto later shows only
                // one of them. Double-tap is given an empty handler.
                activity?.let {
                    val builder = Zoomy.Builder(it)
                        .target(topCropImage)
                        .tapListener { clickListener() }
                        .longPressListener { longClickListenerImage(url) }
                        .doubleTapListener { }
                        .zoomListener(object : ZoomListener {
                            override fun onViewStartedZooming(view: View?) {}

                            override fun onViewEndedZooming(view: View?) {}

                        })
                    builder.register()
                }

                activity?.let {
                    val builder = Zoomy.Builder(it)
                        .target(imageView)
                        .tapListener { clickListener() }
                        .longPressListener { longClickListenerImage(url) }
                        .doubleTapListener { }
                        .zoomListener(object : ZoomListener {
                            override fun onViewStartedZooming(view: View?) {}

                            override fun onViewEndedZooming(view: View?) {}

                        })
                    builder.register()
                }

                // Only the plain image view is desaturated, so a photo shown in the top-crop view
                // keeps its color.
                if (makePhotoGreyScale) {
                    changeSaturation(imageView, 0f)
                }


                // The tag must equal the returned key, since isViewFromObject compares the two.
                layout.setTag(R.id.tag, url)
                container.addView(
                    layout,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                // A supplied bitmap only ever replaces page 0. Every other position always loads
                // by URL.
                if (position == 0 && bitmap != null) {
                    imageView.setImageBitmap(bitmap)
                } else {

                    loadWithGlide(
                        container,
                        url,
                        topCropImage,
                        retryLoadText,
                        position,
                        imageView,
                        initialPhotoImageView
                    )

                }

                // Recorded after addView so destroyItem can later remove exactly this view.
                viewList.put(position.toLong(), layout)
                return url
            }
            is PromptItem -> {
                val prompt = pagerItem.prompt

                val context = container.context

                val layout = LayoutInflater.from(context)
                    .inflate(R.layout.item_prompt_pager, container, false)

                val promptContainerFl = layout.findViewById<FrameLayout>(R.id.prompt_pager_container)
                val promptConstraintLayout = layout.findViewById<ConstraintLayout>(R.id.root)
                val topContent = layout.findViewById<View>(R.id.top_content)
                val promptContainer = layout.findViewById<ConstraintLayout>(R.id.prompt_container)
                val loadingSpinner = layout.findViewById<ProgressBar>(R.id.prompt_loader)

                val background = layout.findViewById<AppCompatImageView>(R.id.image)
                val blackScrim = layout.findViewById<View>(R.id.black_scrim)
                val divider = layout.findViewById<View>(R.id.divider)

                val promptQuestion = layout.findViewById<AppCompatTextView>(R.id.prompt_question)
                val promptAnswer = layout.findViewById<AppCompatTextView>(R.id.prompt_answer_xml)
                val writeReplyXml = layout.findViewById<AppCompatTextView>(R.id.write_reply_button)

                // Both XML answer views start hidden; only the XML fallback, setPromptAnswerXml,
                // shows them again.
                promptAnswer.visibility = View.GONE
                writeReplyXml.visibility = View.GONE

                // The tap target covers the whole card so any tap outside the answer controls
                // counts as a page tap.
                promptContainerFl.setOnClickListener { clickListener() }

                setQuestion(prompt, context, promptQuestion)

                // Trimming before the emptiness checks means whitespace-only text or caption
                // counts as empty.
                val promptText = prompt.text?.trim() ?: ""
                val promptCaption = prompt.caption?.trim() ?: ""
                var promptTextAndCaption = ""

                // Joins with one space when both parts are present. For example, "Love" and
                // "hiking" give "Love hiking", and an empty text with caption "hiking" gives
                // "hiking".
                promptTextAndCaption = if (promptText.isNotEmpty() && promptCaption.isNotEmpty()) {
                    "$promptText $promptCaption"
                } else if (promptText.isEmpty() && promptCaption.isNotEmpty()) {
                    // it is possible text and caption can both be empty in the description for the
                    // prompt defaults to "" when this occurs
                    promptCaption
                } else {
                    promptText
                }

                // With the flag on, the card's layout is set immediately but its background and
                // answer wait for the asynchronous color callback.
                if (promptsUpdatedABTestEnabled) {

                    // Prompts with a photo hide the XML question, answer and divider. The top area
                    // shrinks to 15% of the root height with zero side margins, leaving room for
                    // the Compose photo card.
                    if (prompt.url != null) {
                        divider.visibility = View.GONE
                        promptAnswer.visibility = View.GONE
                        promptQuestion.visibility = View.GONE

                        val constraintSet = ConstraintSet()
                        constraintSet.clone(promptConstraintLayout)
                        constraintSet.constrainPercentHeight(topContent.id, .15f)
                        constraintSet.applyTo(promptConstraintLayout)
                        setPromptContainerLayoutParams(promptContainer, context, 0)
                    } else {
                        // Prompts without a photo use the XML layout: 20dp margins and a top area
                        // of 20%.
                        showXMLUI(
                            promptConstraintLayout,
                            divider,
                            promptAnswer,
                            promptQuestion,
                            topContent,
                            promptContainer
                        )
                    }

                    // The spinner stays until the color callback runs. If it never runs, the card
                    // keeps only the question and spinner.
                    loadingSpinner.visibility = View.VISIBLE

                    // The callback receives the color used both for the flat background and for
                    // the Compose card.
                    DynamicColorHelper.fetchDarkMutedColorRGB(
                        context,
                        prompt,
                        colorList
                    ) { rgbColor ->

                        loadingSpinner.visibility = View.GONE

                        setBackground(prompt, background, layout, blackScrim, rgbColor)


                        // Any exception from building the Compose UI switches the card back to the
                        // XML layout and answer, so a card is still shown.
                        try {
                            setPromptAnswerCompose(pagerItem, promptTextAndCaption, layout, rgbColor)
                        } catch (error: Exception) {
                            // if compose load fails, fallback to xml
                            showXMLUI(
                                promptConstraintLayout,
                                divider,
                                promptAnswer,
                                promptQuestion,
                                topContent,
                                promptContainer
                            )


                            Timber.e("compose prompt answer failed to load $error")
                            setPromptAnswerXml(promptTextAndCaption, prompt, promptAnswer, writeReplyXml)
                        }
                    }
                } else {
                    // The -1 is never used as a color on this path, because setBackground and
                    // setPromptAnswerCompose read the color only when the flag is on.
                    setBackground(prompt, background, layout, blackScrim, -1)

                    try {
                        setPromptAnswerCompose(pagerItem, promptTextAndCaption, layout, -1)
                    } catch (error: Exception) {
                        // if compose load fails, fallback to xml
                        Timber.e("compose prompt answer failed to load $error")
                        setPromptAnswerXml(promptTextAndCaption, prompt, promptAnswer, writeReplyXml)
                    }

                }

                // The prompt id is both the tag and the returned key, matching the pair checked in
                // isViewFromObject.
                layout.setTag(R.id.tag, prompt.id)
                container.addView(
                    layout,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                viewList.put(position.toLong(), layout)
                return prompt.id
            }

            else -> return ""
        }
    }

    /**
     * Sets equal start and end margins in dp, converted to pixels. The layout params are changed
     * in place and no new params are set.
     */
    private fun setPromptContainerLayoutParams(
        promptContainer: ConstraintLayout,
        context: Context,
        dp: Int
    ) {
        val promptContainerLp =
            promptContainer.layoutParams as ConstraintLayout.LayoutParams


        promptContainerLp.marginStart = dpToPx(dp, context)
        promptContainerLp.marginEnd = dpToPx(dp, context)

    }

    /**
     * Restores the text-only layout: 20dp margins, visible question, answer and divider, and a top
     * area of 20% of the root height. Callers use it both for prompts without a photo and as the
     * fallback after a Compose failure.
     */
    fun showXMLUI(
        constraintLayoutRoot: ConstraintLayout,
        divider: View,
        promptAnswer: AppCompatTextView,
        promptQuestion: AppCompatTextView,
        topContent: View,
        promptContainer: ConstraintLayout
    ) {
        val context = promptContainer.context

        setPromptContainerLayoutParams(promptContainer, context, 20)
        divider.visibility = View.VISIBLE
        promptAnswer.visibility = View.VISIBLE
        promptQuestion.visibility = View.VISIBLE

        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayoutRoot)
        constraintSet.constrainPercentHeight(topContent.id, 0.2f)
        constraintSet.applyTo(constraintLayoutRoot)
    }

    /**
     * The first pass loads the URL into initialPhoto, which stays visible until the image is
     * ready. The image's intrinsic size then decides which view loadFinalPhoto uses.
     */
    fun loadWithGlide(
        container: ViewGroup,
        url: String,
        topCropImageView: AppCompatImageView,
        retryTextView: TextView,
        position: Int,
        normalImageView: AppCompatImageView,
        initialPhoto: AppCompatImageView,
    ) {


        initialPhoto.visibility = View.VISIBLE
        Glide
            .with(container.context)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    retryTextView.visibility = View.VISIBLE
                    retryTextView.setOnClickListener {
                        loadWithGlide(
                            container,
                            url,
                            topCropImageView,
                            retryTextView,
                            position,
                            normalImageView,
                            initialPhoto
                        )
                    }
                    viewProfileStaticBlur?.let { it.visibility = View.GONE }
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Hidden here rather than after the second load, so the measured image is
                    // replaced by the final view's own crossfade.
                    initialPhoto.visibility = View.GONE

                    val drawableWidth: Int = resource.intrinsicWidth
                    val drawableHeight: Int = resource.intrinsicHeight

                    // Height divided by width. For example, 1080x2400 gives about 2.22, at least
                    // 16/9, so the tall image goes to the top-crop view. 1080x1350 gives 1.25 and
                    // goes to the plain view.
                    val aspectRatio = drawableHeight.toFloat() / drawableWidth.toFloat()
                    if (aspectRatio >= 16f / 9f) {
                        loadFinalPhoto(
                            false,
                            url,
                            topCropImageView,
                            container,
                            normalImageView,
                            retryTextView,
                            position,
                            initialPhoto
                        )

                    } else {
                        loadFinalPhoto(
                            true,
                            url,
                            topCropImageView,
                            container,
                            normalImageView,
                            retryTextView,
                            position,
                            initialPhoto
                        )
                    }
                    return false
                }
            })
            .into(initialPhoto)
    }

    /**
     * isNormal picks the target view. The top-crop view is hidden with alpha rather than
     * visibility, so it stays laid out and keeps its Zoomy registration.
     */
    fun loadFinalPhoto(
        isNormal: Boolean,
        url: String,
        topCropImageView: AppCompatImageView,
        container: ViewGroup,
        normalImageView: AppCompatImageView,
        retryTextView: TextView,
        position: Int,
        initialPhoto: AppCompatImageView
    ) {

        if (isNormal) {
            topCropImageView.alpha = 0f
            normalImageView.visibility = View.VISIBLE
        } else {
            topCropImageView.alpha = 1f
            normalImageView.visibility = View.GONE
        }

        Glide
            .with(container.context)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // A retry tap reruns the whole two-pass load, including showing initialPhoto
                    // and measuring again. Failures in either pass show the retry text.
                    retryTextView.visibility = View.VISIBLE
                    retryTextView.setOnClickListener {
                        loadWithGlide(
                            container,
                            url,
                            topCropImageView,
                            retryTextView,
                            position,
                            normalImageView,
                            initialPhoto
                        )
                    }

                    // The overlay is hidden on failure too, so it never stays over a page whose
                    // photo could not load.
                    viewProfileStaticBlur?.let { it.visibility = View.GONE }
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Clears the retry text left by an earlier failed attempt on this page.
                    if (retryTextView.visibility == View.VISIBLE) {
                        retryTextView.visibility = View.GONE
                    }

                    viewProfileStaticBlur?.let {
                        if (it.visibility == View.VISIBLE) it.visibility = View.GONE
                    }

                    return false
                }
            })
            .into(if (isNormal) normalImageView else topCropImageView)
    }

    /**
     * Delegates to the imported getStringId helper and returns 0 when context is null. setQuestion
     * treats 0 as no resource.
     */
    fun getStringId(stringName: String, context: Context?): Int {
        return context?.run {
            getStringId(context, stringName)
        } ?: 0
    }

    /**
     * With the flag on, the card gets the flat fetched color and no scrim. Otherwise it gets the
     * prompt photo blurred under a scrim, or, without a photo, a drawable chosen by order.
     */
    fun setBackground(
        prompt: Prompt,
        backgroundImageView: AppCompatImageView,
        promptLayout: View,
        blackScrim: View,
        colorInt: Int
    ) {
        if (promptsUpdatedABTestEnabled) {
            blackScrim.visibility = View.GONE
            backgroundImageView.setBackgroundColor(colorInt)
        } else {
            // A blur radius of 16 is applied as a bitmap transform. DiskCacheStrategy.ALL keeps
            // both the source and the transformed result on disk.
            prompt.url?.let { url ->
                blackScrim.visibility = View.VISIBLE

                Glide.with(promptLayout.context)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(16)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(backgroundImageView)

            } ?: setBackgroundColor(prompt, backgroundImageView, promptLayout, blackScrim)

        }
    }

    /**
     * Orders 0, 1 and 2 map to the three background drawables. Any other order hides the scrim and
     * leaves the image view unchanged.
     */
    private fun setBackgroundColor(
        prompt: Prompt,
        background: AppCompatImageView,
        promptLayout: View,
        blackScrim: View
    ) {
        blackScrim.visibility = View.GONE
        when (prompt.order) {
            0 -> {
                background.setImageDrawable(
                    ContextCompat.getDrawable(
                        promptLayout.context,
                        R.drawable.prompt_background_1
                    )
                )
            }
            1 -> {
                background.setImageDrawable(
                    ContextCompat.getDrawable(
                        promptLayout.context,
                        R.drawable.prompt_background_2
                    )
                )
            }
            2 -> {
                background.setImageDrawable(
                    ContextCompat.getDrawable(
                        promptLayout.context,
                        R.drawable.prompt_background_3
                    )
                )
            }
        }
    }

    /**
     * A localized string from questionKey wins when it resolves. Otherwise prompt.question is
     * used, or "" if that is null too.
     */
    private fun setQuestion(prompt: Prompt, context: Context, promptQuestion: AppCompatTextView) {
        var question = ""
        when {
            prompt.questionKey.isNullOrEmpty() -> question = prompt.question ?: ""
            else -> {
                val questionKeyId = getStringId(prompt.questionKey, context)
                question = if (questionKeyId != 0) {
                    context.getString(questionKeyId)
                } else {
                    prompt.question ?: ""
                }
            }
        }
        // An ellipsis is always appended, so "My favorite trip" shows as "My favorite trip...",
        // and a missing question shows as just "...".
        promptQuestion.text = "$question..."
    }

    /**
     * Builds the reply payload from the trimmed answer text only; the caption is not included.
     * Null key and question become "". Also used by both Compose cards.
     */
    fun onWriteReply(prompt: Prompt) {

        Analytics.track("prompt_write_reply_tap", AnalyticsTrackerSelector.FIREBASE)

        val questionKey = prompt.questionKey ?: ""
        val text = prompt.text?.trim() ?: ""

        val promptMedia = PromptMedia(
            questionKey,
            text,
            prompt.id,
            prompt.question ?: "",
            prompt.url
        )

        // The true flag is always passed from this path and from the XML reply button.
        longClickListenerPrompt.invoke(promptMedia, true)
    }

    /**
     * Lays out the answer text, an optional reply button and a bottom spacer in one column on a
     * white-text card.
     */
    private fun promptWithoutPhotoCard(
        promptAnswerCompose: ComposeView,
        promptTextAndCaption: String,
        prompt: Prompt
    ) {
        // The composition is disposed when the page view is detached from the window.
        promptAnswerCompose.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        promptAnswerCompose.setContent {
            AppPreview {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    val customStyle = TextStyle(
                        fontSize = 48.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = libreCalsonBold,
                        textAlign = TextAlign.Center,
                        lineHeight = 62.sp
                    )

                    // A weight with fill = false lets the text take only the space it needs while
                    // shrinking between 24sp and 50sp. Text that still does not fit ends in an
                    // ellipsis.
                    AutoSizeText(
                        modifier = Modifier
                            .weight(1f, fill = false),
                        alignment = Alignment.TopStart,
                        text = promptTextAndCaption,
                        minTextSize = 24.sp,
                        maxTextSize = 50.sp,
                        style = customStyle,
                        color = Color.White,
                        fontFamily = libreCalsonBold,
                        overflow = TextOverflow.Ellipsis
                    )

                    // canReply is read when the content is set. The setter's notifyDataSetChanged
                    // rebuilds the page to pick up a change.
                    if (canReply) {

                        OutlinedButton(
                            onClick = { onWriteReply(prompt) },
                            shape = AppTheme.shapes.button,
                            modifier = Modifier
                                .height(45.dp)
                                .padding(top = AppTheme.spaces.medium),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color(0x33FFFFFF),
                            ),
                            border = BorderStroke(1.dp, Color(0x80FFFFFF)),
                        ) {
                            Text(text = "Write a reply", color = Color.White)
                        }
                    }
                    // fillMaxHeight(.18f) reserves 18% of the column's height below the content.
                    Column(
                        modifier = Modifier.fillMaxHeight(.18f)
                    ) {
                        // empty column used as a bottom spacer
                    }
                }
            }
        }
    }

    /**
     * XML fallback. It shows the answer, shows the reply button only when canReply is true, and
     * wires that button to the same analytics event and payload as onWriteReply.
     */
    fun setPromptAnswerXml(
        promptTextAndCaption: String,
        prompt: Prompt,
        promptAnswer: AppCompatTextView,
        writeReply: AppCompatTextView
    ) {
        promptAnswer.visibility = View.VISIBLE

        if (canReply) {
            writeReply.visibility = View.VISIBLE
        } else {
            writeReply.visibility = View.GONE
        }

        writeReply.setOnClickListener {
            Analytics.track("prompt_write_reply_tap", AnalyticsTrackerSelector.FIREBASE)

            val questionKey = prompt.questionKey ?: ""
            val answerText = prompt.text?.trim() ?: ""

            val promptMedia = PromptMedia(
                questionKey,
                answerText,
                prompt.id,
                prompt.question ?: "",
                prompt.url
            )

            longClickListenerPrompt.invoke(promptMedia, true)

        }

        promptAnswer.text = promptTextAndCaption

    }

    /**
     * With the flag on, a prompt with a photo gets the polaroid card tinted with rgbColor, and one
     * without gets the text card. With the flag off, only the text card is built and its
     * visibility is left as the layout sets it.
     */
    fun setPromptAnswerCompose(
        item: PromptItem,
        promptTextAndCaption: String,
        layout: View,
        rgbColor: Int
    ) {
        val prompt = item.prompt

        val promptAnswerCompose = layout.findViewById<ComposeView>(R.id.prompt_answer_compose)
        val promptWithPhotoCompose = layout.findViewById<ComposeView>(R.id.prompt_with_photo_compose)

        if (promptsUpdatedABTestEnabled) {

            if (prompt.url != null) {
                promptAnswerCompose.visibility = View.GONE
                promptWithPhotoCompose.visibility = View.VISIBLE
                promptWithPhotoRGB(
                    promptWithPhotoCompose,
                    promptTextAndCaption,
                    prompt.url,
                    prompt,
                    rgbColor
                )
            } else {
                promptAnswerCompose.visibility = View.VISIBLE
                promptWithPhotoCompose.visibility = View.GONE
                promptWithoutPhotoCard(promptAnswerCompose, promptTextAndCaption, prompt)
            }
        } else {
            promptWithoutPhotoCard(promptAnswerCompose, promptTextAndCaption, prompt)
        }

    }

    /**
     * The question here is the raw prompt.question, not the localized text setQuestion puts in the
     * XML view.
     */
    private fun promptWithPhotoRGB(
        promptWithPhotoCompose: ComposeView,
        promptTextAndCaption: String,
        promptUrl: String,
        prompt: Prompt,
        rgbColor: Int
    ) {
        promptWithPhotoCompose.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindow
        )
        promptWithPhotoCompose.setContent {
            AppPreview {
                val question = prompt.question ?: ""
                RGBPolaroidPromptWithPhoto(
                    question,
                    promptTextAndCaption,
                    promptUrl,
                    rgbColor,
                    canReply,
                    openMoreInfo = { clickListener() },
                    onWriteReply = { onWriteReply(prompt) }
                )
            }
        }
    }

    /**
     * Removes the view stored for this position, not the object passed in, and then drops its
     * entry from viewList.
     */
    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(viewList[position.toLong()])
        viewList.remove(position.toLong())
    }

    /**
     * Keys are compared with equals, so two pages with equal URLs or ids both match the same key.
     */
    override fun isViewFromObject(view: View, tag: Any): Boolean {
        return view.getTag(R.id.tag) == tag
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Always reporting POSITION_NONE makes every notifyDataSetChanged destroy and re-instantiate
     * all current pages.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    /**
     * Toggling this rebuilds all pages, since it decides both the layout and the background path
     * of each prompt card.
     */
    var promptsUpdatedABTestEnabled: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

}
