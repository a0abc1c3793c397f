/*
 * Builds the menu screen from one layout and shapes it from stored settings. Items are shown or
 * hidden from JSON arrays read through AppSettings, configured links are inflated into rows, and
 * the tint and background are applied. Every section item and social button gets a
 * SectionClickListener carrying a fixed integer index. navigateTo first presses back on the
 * activity, then hands that index to the host Listener, which onAttach requires before any view is
 * created. The screen is locked to portrait while the view exists and unlocked in onDestroyView.
 */
package app.menu

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui2.BackgroundImages
import app.ui.IntUnwrap
import app.ui2.AppSettings
import app.ui2.ScreenUtils
import app.ui2.SocialLinksHelper
import attributes.IntentHelper
import com.bumptech.glide.Glide
import com.gartaza.radio2.R
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth

/**
 * Menu screen with the section entries, configured links and social buttons.
 * The hosting context must implement [Listener].
 */
class MenuFragment : Fragment(), View.OnClickListener {
    /**
     * Read from settings during onCreateView and used there with !!, so the setting must yield a
     * non-null value.
     */
    private var tintColor: Int? = null
    /**
     * Set in onAttach and never cleared here, so navigateTo can still reach the host after the
     * view is gone.
     */
    private var listener: Listener? = null
    /**
     * Assigned only in onCreateView; any member reading it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var util: AppSettings

    /**
     * Receives the raw section index; the host decides what each number opens.
     */
    interface Listener {
        fun onSectionSelected(index: Int)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val activity = requireActivity()
        val view = inflater.inflate(R.layout.fragment_menu, container, false)
        MenuViewBinder.bind(this, view)
        val windowManager =
            activity.windowManager
        val screenSize: Double = ScreenUtils.getScreenDiagonalInches(windowManager, resources)
        // Screens under 5.5 inches diagonal get a 60 dp square sponsor image aligned to the end
        // edge, for example 120 px at density 2.
        val smallDevice = screenSize < 5.5
        if (smallDevice) {
            val imageSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, resources.displayMetrics).toInt()
            val layoutParams = FrameLayout.LayoutParams(imageSize, imageSize)
            layoutParams.gravity = Gravity.END
            val sponsorsButton = view.findViewById<ImageView>(R.id.imageSponsor)
            sponsorsButton.layoutParams = layoutParams
        }
        // Section items pass indexes 0 and 5 to 10. These are separate from the social-button
        // constants in the companion, so itemSponsors sends 6 while the sponsors button sends 4.
        view.findViewById<TextView>(R.id.itemLivestream)
            .setOnClickListener(SectionClickListener(this, 0))
        view.findViewById<TextView>(R.id.itemHistory).setOnClickListener(SectionClickListener(this, 5))
        view.findViewById<TextView>(R.id.itemSponsors).setOnClickListener(SectionClickListener(this, 6))
        view.findViewById<TextView>(R.id.itemPodcast).setOnClickListener(SectionClickListener(this, 7))
        view.findViewById<MaterialButton>(R.id.btnAccount).setOnClickListener(SectionClickListener(this, 8))
        view.findViewById<TextView>(R.id.itemPages).setOnClickListener(SectionClickListener(this, 9))
        view.findViewById<TextView>(R.id.itemPoll).setOnClickListener(SectionClickListener(this, 10))
        val btnAccount = view.findViewById<MaterialButton>(R.id.btnAccount)
        btnAccount.visibility = View.VISIBLE
        // The sign-in or sign-out label reflects the user at view creation and is not refreshed
        // while this view exists.
        val user = FirebaseAuth.getInstance().currentUser
        val accountBtnText = if (user == null) R.string.sign_in else R.string.sign_out
        btnAccount.setText(accountBtnText)
        util = AppSettings(context!!)
        // The local drawable is set first, so the block has a background even when there is no URL
        // or the remote load fails. With a URL, Glide loads into MenuImageCallback using that
        // drawable as the placeholder, and an IllegalArgumentException from the load is ignored.
        val background = AppSettings(requireActivity())
            .getBackground(BackgroundImages.fromIndex(4))
        val screenLinear = view.findViewById<LinearLayout>(R.id.block2)
        screenLinear.background = resources
            .getDrawable(IntUnwrap.unwrapInt(background), null)
        if (background.hasUrl()) {
            try {
                Glide.with(requireContext()).load(background.url)
                    .placeholder(background.resource!!)
                    .into(MenuImageCallback(view))
            } catch (ignored: IllegalArgumentException) {
            }
        }
        // Falls back to the bundled icon when no profile image is stored.
        Glide.with(requireContext())
            .load(util.profileImage ?: R.drawable.icon)
            .into(view.findViewById<ImageView>(R.id.imageIcon))
        val menuOptions = util.menuItems
        // These three items are reset to visible before the settings loop, so only the loop and
        // the sponsor check below decide what is hidden.
        view.findViewById<View>(R.id.itemHistory).visibility = View.VISIBLE
        view.findViewById<View>(R.id.itemPoll).visibility = View.VISIBLE
        view.findViewById<View>(R.id.itemSponsors).visibility = View.VISIBLE
        // Each entry is matched by its "id". With "enabled" true the matching item is hidden, and
        // with false it stays visible; for example, {"id":"poll","enabled":true} hides itemPoll.
        // Other ids change nothing, and an entry missing "id" or "enabled" throws inside the try
        // and is skipped.
        if (menuOptions != null && menuOptions.length() > 0) {
            for (i in 0 until menuOptions.length()) {
                val objectHide = menuOptions.getJSONObject(i)
                Log.e("TAG", "objectHide:" + objectHide)

                try {
                    val idHistory = objectHide["id"].toString()
                    if (idHistory == "history") {
                        if (!objectHide.getBoolean("enabled")) {
                            view.findViewById<View>(R.id.itemHistory).visibility = View.VISIBLE
                        } else {
                            view.findViewById<View>(R.id.itemHistory).visibility = View.GONE
                        }
                    }

                    val idPoll = objectHide["id"].toString()
                    if (idPoll == "poll") {
                        if (!objectHide.getBoolean("enabled")) {
                            view.findViewById<View>(R.id.itemPoll).visibility = View.VISIBLE
                        } else {
                            view.findViewById<View>(R.id.itemPoll).visibility = View.GONE
                        }
                    }

                    val idSponsor = objectHide["id"].toString()
                    if (idSponsor == "sponsor") {
                        if (!objectHide.getBoolean("enabled")) {
                            view.findViewById<View>(R.id.itemSponsors).visibility = View.VISIBLE
                        } else {
                            view.findViewById<View>(R.id.itemSponsors).visibility = View.GONE
                        }
                    }

                } catch (ex : Exception) {

                }
            }
        }

        val pageCount = util.pages
        val pageText = view.findViewById<TextView>(R.id.itemPages)
        if (pageCount.length() == 0) {
            pageText.visibility = View.GONE
        }
        // "sponsors" is read without a has() check, so a settings object without it throws
        // JSONException out of onCreateView. "links", "social" and "podcasts" are optional and
        // become null when absent.
        val sponsors = util.settings.getJSONArray("sponsors")
        val links =
            if (util.settings.has("links")) util.settings.getJSONArray("links") else null
        val socials =
            if (util.settings.has("social")) util.settings.getJSONArray("social") else null
        val podcasts = if (util.settings.has("podcasts")) util.settings
            .getJSONArray("podcasts") else null
        // The podcast entry is hidden when the array is missing or empty.
        if (podcasts == null || podcasts.length() < 1)
            view.findViewById<View>(R.id.itemPodcast).visibility = View.GONE
        // Runs after the settings loop, so an empty sponsor list hides the item whatever the loop
        // decided.
        if (sponsors.length() == 0)
            view.findViewById<View>(R.id.itemSponsors).visibility = View.GONE
        // The social icons are handed to SocialLinksHelper only when a "social" array exists;
        // their click handlers are set below either way.
        if (socials != null) {
            val allSocials = SocialLinksHelper.instance.findLanguageModel(socials)
            Log.e("TAG", "social...: $allSocials")
            val menuYoutubeButton = view.findViewById<ImageView>(R.id.buttonMenuYoutube)
            val menuStreamButton = view.findViewById<ImageView>(R.id.buttonMenuStream)
            val menuFacebookButton = view.findViewById<ImageView>(R.id.buttonMenuFacebook)
            val menuInstagramButton = view.findViewById<ImageView>(R.id.buttonMenuInstagram)
            val menuBballButton = view.findViewById<ImageView>(R.id.buttonMenuBball)
            val menuAccountButton = view.findViewById<ImageView>(R.id.buttonMenuAccount)
            val menuSponsorsButton = view.findViewById<ImageView>(R.id.buttonMenuSponsors)
            SocialLinksHelper.instance.displaySocialLinks(
                allSocials, menuYoutubeButton, menuStreamButton,
                menuFacebookButton, menuInstagramButton, menuBballButton, null,
                menuAccountButton, menuSponsorsButton
            )
        }
        tintColor = util.tintColor
        // Each link needs "view_mode", "href" and "title"; a missing key throws JSONException,
        // which is not caught here. Rows are appended to plainLinksHolder on every onCreateView,
        // and each click goes to LinkClickListener with the link's mode, title and URL.
        if (links != null && links.length() > 0) {
            val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            for (i in 0 until links.length()) {
                val link = links.getJSONObject(i)
                Log.e("TAG", "link: $link")
                val type = link["view_mode"].toString()
                val url = link["href"].toString()
                val title = link["title"].toString()
                // Inflated without a parent, so the layout attributes on the row's root are not
                // applied when it is added to the holder.
                val singleLink = inflater.inflate(R.layout.fragment_menu_single_text, null, false)
                val text = singleLink.findViewById<TextView>(R.id.textLink)
                text.text = title
                IntentHelper.applyTint(text, tintColor!!)
                text.setOnClickListener(LinkClickListener(type, this, title, url))
                view.findViewById<ViewGroup>(R.id.plainLinksHolder)
                    .addView(singleLink)
            }
        }

        IntentHelper.applyTint(view.findViewById(R.id.itemLivestream), tintColor!!)
        IntentHelper.applyTint(view.findViewById(R.id.itemHistory), tintColor!!)
        IntentHelper.applyTint(view.findViewById(R.id.itemSponsors), tintColor!!)
        IntentHelper.applyTint(view.findViewById(R.id.itemPoll), tintColor!!)
        IntentHelper.applyTint(view.findViewById(R.id.itemPodcast), tintColor!!)
        val accountButton: MaterialButton = view.findViewById(R.id.btnAccount)
        accountButton.backgroundTintList = ColorStateList.valueOf(tintColor!!)
        // Social buttons use the companion indexes; for example, the Bball button sends 11.
        view.findViewById<View>(R.id.buttonMenuBball).setOnClickListener(
            SectionClickListener(this, ACTIVITY_INDEX_BBALL)
        )
        view.findViewById<View>(R.id.buttonMenuFacebook).setOnClickListener(
            SectionClickListener(this, ACTIVITY_INDEX_FACEBOOK)
        )
        view.findViewById<View>(R.id.buttonMenuInstagram).setOnClickListener(
            SectionClickListener(this, ACTIVITY_INDEX_INSTAGRAM)
        )
        view.findViewById<View>(R.id.buttonMenuYoutube).setOnClickListener(
            SectionClickListener(this, ACTIVITY_INDEX_YOUTUBE)
        )
        view.findViewById<View>(R.id.buttonMenuStream).setOnClickListener(
            SectionClickListener(this, ACTIVITY_INDEX_STREAM)
        )
        view.findViewById<View>(R.id.buttonMenuAccount).setOnClickListener(
            SectionClickListener(this, ACTIVITY_INDEX_ACCOUNT)
        )
        view.findViewById<View>(R.id.buttonMenuSponsors).setOnClickListener(
            SectionClickListener(this, ACTIVITY_INDEX_SPONSORS)
        )
        // Locked to portrait while the menu is showing; onDestroyView restores the unspecified
        // orientation before calling super.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        return view
    }

    override fun onDestroyView() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        super.onDestroyView()
    }

    fun onAccountClicked(view: View) {
        // Signed-out users go to sign-in (6), signed-in users to their account (3).
        navigateTo(if (FirebaseAuth.getInstance().currentUser == null) 6 else 3)
    }

    fun onProClicked(view: View) {
        navigateTo(PRO_ACTIVITY_INDEX)
    }

    fun onHistoryClicked(view: View) {
        navigateTo(HISTORY_ACTIVITY_INDEX)
    }

    fun onSponsorClicked(view: View) {
        navigateTo(ACTIVITY_INDEX_SPONSORS)
    }

    fun onTriviaClicked(view: View) {
        navigateTo(TRIVIA_ACTIVITY_INDEX)
    }

    fun onPodcastClicked(view: View) {
        navigateTo(PODCAST_FRAGMENT_INDEX)
    }

    fun onSocialIconClicked(view: View) {
        navigateTo(SOCIAL_FRAGMENT_INDEX)
    }

    /**
     * Presses back on the activity first, when attached, and then reports the index. listener!!
     * throws if onAttach never ran.
     */
    fun navigateTo(index: Int) {
        val activity = activity
        if (activity!= null) activity.onBackPressed()
        listener!!.onSectionSelected(index)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement Listener fails here with a RuntimeException, before
        // onCreateView runs.
        if (context is Listener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onClick(v: View?) {

    }

    /**
     * Indexes are sent verbatim to Listener.onSectionSelected. Several names share a value
     * (YOUTUBE and HISTORY are both 1, and ACCOUNT is 3 like the signed-in account target), so the
     * host cannot tell them apart.
     */
    companion object {
        private const val ACTIVITY_INDEX_BBALL = 11
        private const val ACTIVITY_INDEX_FACEBOOK = 12
        private const val ACTIVITY_INDEX_INSTAGRAM = 13
        private const val ACTIVITY_INDEX_STREAM = 2
        private const val ACTIVITY_INDEX_YOUTUBE = 1
        private const val ACTIVITY_INDEX_ACCOUNT = 3
        private const val ACTIVITY_INDEX_SPONSORS = 4
        private const val HISTORY_ACTIVITY_INDEX = 1
        private const val PRO_ACTIVITY_INDEX = 0
        private const val SOCIAL_FRAGMENT_INDEX = 2
        private const val PODCAST_FRAGMENT_INDEX = 7
        private const val TRIVIA_ACTIVITY_INDEX = 5
        const val initialTab = 0
    }
}
