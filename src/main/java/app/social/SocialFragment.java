/*
 * Builds the social screen from a fresh AppSettings kept in util. It inflates the layout, shows
 * the radio history text and a logo, and reads an optional social link array that decides whether
 * the button row is visible. Every link button gets a SocialLinkClickListener whether or not the
 * row is shown. A themed background drawable is applied at once and may later be replaced by a
 * remote image. onCreateView locks the host activity's orientation and onDestroyView releases it,
 * so the two must stay paired.
 */
package app.social;

import kotlin.Unit;

import app.ui.IntUnwrap;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.gartaza.radio2.R;

import app.menu.MenuViewBinder;

import app.ui2.AppSettings;
import app.ui2.BackgroundImages;
import app.ui2.SocialLinksHelper;

import keys.BackgroundKey;

import kotlin.jvm.internal.Intrinsics;

public final class SocialFragment extends Fragment {
   /**
    * Null until onCreateView assigns it. Each later read guards this by throwing an
    * uninitialized-property error instead of continuing.
    */
   private AppSettings util;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_social, container, false);
      Intrinsics.checkNotNullExpressionValue(view, "view");
      MenuViewBinder.bind(this, view);
      Intrinsics.checkNotNullParameter(view, "view");
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      AppSettings settings = new AppSettings(context, null);
      this.util = settings;
      // Stays null unless the radio section has a social key, and that null is what later hides
      // the button row.
      N6.a_2 links = null;
      if (settings.config().section("radio").has("social")) {
         settings = this.util;
         if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("util");
            throw null;
         }

         links = settings.links().array("social");
      }

      TextView historyText = (TextView) view.findViewById(R.id.textHistory);
      settings = this.util;
      if (settings == null) {
         Intrinsics.throwUninitializedPropertyAccessException("util");
         throw null;
      } else {
         // The history value is shown through toString, so whatever type the config holds becomes
         // its text form.
         historyText.setText(settings.config().section("radio").value("history").toString());
         RequestManager requests = Glide.with((Fragment) this);
         settings = this.util;
         if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("util");
            throw null;
         } else {
            // A null icon falls back to the launcher mipmap, so the logo view always gets
            // something to load.
            Object icon = settings.icon();
            Object image = icon;
            if (icon == null) {
               image = R.mipmap.ic_launcher;
            }

            requests.load(image).into((ImageView) view.findViewById(R.id.logoSocial));
            Unit linksShown;
            // With an array present, the helper narrows it to one language model, shows the row
            // and fills the buttons. The sixth slot of displaySocialLinks is given null, so no
            // button goes there.
            if (links != null) {
               SocialLinksHelper helper = SocialLinksHelper.instance;
               links = helper.findLanguageModel(links);
               view.findViewById(R.id.socialButtons).setVisibility(View.VISIBLE);
               ImageView youtubeButton = (ImageView) view.findViewById(R.id.bYoutube);
               Intrinsics.checkNotNullExpressionValue(youtubeButton, "view.bYoutube");
               ImageView twitterButton = (ImageView) view.findViewById(R.id.bTwitter);
               ImageView facebookButton = (ImageView) view.findViewById(R.id.bFacebook);
               Intrinsics.checkNotNullExpressionValue(facebookButton, "view.bFacebook");
               ImageView instagramButton = (ImageView) view.findViewById(R.id.bInstagram);
               Intrinsics.checkNotNullExpressionValue(instagramButton, "view.bInstagram");
               helper.displaySocialLinks(links, youtubeButton, twitterButton, facebookButton, instagramButton, (ImageView) view.findViewById(R.id.bWeb), (ImageView) null, (ImageView) view.findViewById(R.id.bTiktok), (ImageView) view.findViewById(R.id.bWhatsapp));
               linksShown = Unit.INSTANCE;
            } else {
               linksShown = null;
            }

            // linksShown is null only when no social array was read, so the row is hidden exactly
            // in that case. The click listeners attached next are set either way, with indexes 0
            // to 6 for Facebook, YouTube, Instagram, Web, Twitter, TikTok and WhatsApp.
            if (linksShown == null) {
               view.findViewById(R.id.socialButtons).setVisibility(View.GONE);
            }

            ((ImageView) view.findViewById(R.id.bFacebook)).setOnClickListener(new SocialLinkClickListener(this, 0));
            ((ImageView) view.findViewById(R.id.bYoutube)).setOnClickListener(new SocialLinkClickListener(this, 1));
            ((ImageView) view.findViewById(R.id.bInstagram)).setOnClickListener(new SocialLinkClickListener(this, 2));
            ((ImageView) view.findViewById(R.id.bWeb)).setOnClickListener(new SocialLinkClickListener(this, 3));
            ((ImageView) view.findViewById(R.id.bTwitter)).setOnClickListener(new SocialLinkClickListener(this, 4));
            ((ImageView) view.findViewById(R.id.bTiktok)).setOnClickListener(new SocialLinkClickListener(this, 5));
            ((ImageView) view.findViewById(R.id.bWhatsapp)).setOnClickListener(new SocialLinkClickListener(this, 6));
            FragmentActivity hostActivity = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity()");
            // A second AppSettings, built on the activity rather than the fragment context,
            // supplies the background chosen by BackgroundKey.of(3).
            BackgroundImages background = (new AppSettings(hostActivity, null)).background(BackgroundKey.of(3));
            ConstraintLayout backgroundLayout = (ConstraintLayout) view.findViewById(R.id.layoutSocial);
            Resources resources = this.getResources();
            // The local resource id is set first so the layout has a background immediately. A
            // remote URL, when present, replaces it only after LogoBackgroundTarget receives the
            // loaded drawable.
            int drawableId = IntUnwrap.unwrapInt(background);
            backgroundLayout.setBackground(resources.getDrawable(drawableId, null));
            if (background.hasUrl()) {
               try {
                  Integer resource = background.getResource();
                  // getResource must be non-null here because it also serves as the Glide
                  // placeholder while the URL loads.
                  Intrinsics.checkNotNull(resource);
                  ((RequestBuilder) Glide.with(this.requireContext()).load(background.getUrl()).placeholder(resource)).into(new LogoBackgroundTarget(view));
               } catch (IllegalArgumentException e) {
               }
            }

            // Keep this screen in portrait while it is shown.
            Activity activity = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            Intrinsics.checkNotNullParameter(activity, "fragmentActivity");
            // 1 is SCREEN_ORIENTATION_PORTRAIT, undone by the -1 in onDestroyView.
            activity.setRequestedOrientation(1);
            return view;
         }
      }
   }

   @Override
   public void onDestroyView() {
      // Release the orientation lock again.
      Activity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      Intrinsics.checkNotNullParameter(activity, "activity");
      // -1 is SCREEN_ORIENTATION_UNSPECIFIED, which hands orientation back to the system before
      // super.onDestroyView() runs.
      activity.setRequestedOrientation(-1);
      super.onDestroyView();
   }
}
