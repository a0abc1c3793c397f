/*
 * Singleton helper that reads social-link entries and reveals and tags the matching ImageViews. It
 * also finds the entry that matches the device language. Each entry is read through
 * a(key).toString() for its "type", "link" and "lang" values.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;

import java.util.Locale;
import java.util.Objects;

public final class SocialLinksHelper {
   public static final SocialLinksHelper instance = new SocialLinksHelper();

   /**
    * A null links argument does nothing. The YouTube, Facebook and Instagram views are used
    * without a null check, so they must be non-null whenever those types appear. The other link
    * views are optional.
    */
   public final void displaySocialLinks(N6.a_2 links, ImageView iwYoutube, ImageView twitterView, ImageView iwFacebook, ImageView iwInstagram, ImageView webView, View tvTitleProgram, ImageView tiktokView, ImageView whatsappView) {
      if (links != null) {
         boolean existSocialMediaObj = false;
         // Only bind links when at least one supported network is present
         int count = links.g();
         // The first pass stops at the first entry whose type is one of the seven supported names.
         // If none matches, no view is touched.
         for (int index = 0; index < count; index++) {
            N6.c_2 item = links.d(index);
            String type = item.a("type").toString();
            if (Objects.equals(type, "youtube")
                    || Objects.equals(type, "facebook")
                    || Objects.equals(type, "instagram")
                    || Objects.equals(type, "twitter")
                    || Objects.equals(type, "web")
                    || Objects.equals(type, "tiktok")
                    || Objects.equals(type, "whatsapp")) {
               existSocialMediaObj = true;
               break;
            }
         }

         if (existSocialMediaObj) {
            int total = links.g();
            // Every entry is visited, so when the same type appears twice, the later link
            // overwrites the tag set by the earlier one.
            for (int index = 0; index < total; index++) {
               N6.c_2 item = links.d(index);
               String type = item.a("type").toString();
               if (Objects.equals(type, "youtube")) {
                  SocialLinksHelper.instance.bindLink(item.a("link").toString(), iwYoutube);
               } else if (Objects.equals(type, "twitter")) {
                  if (twitterView != null) {
                     SocialLinksHelper.instance.bindLink(item.a("link").toString(), twitterView);
                  }
               } else if (Objects.equals(type, "web")) {
                  if (webView != null) {
                     SocialLinksHelper.instance.bindLink(item.a("link").toString(), webView);
                  }
               } else if (Objects.equals(type, "facebook")) {
                  SocialLinksHelper.instance.bindLink(item.a("link").toString(), iwFacebook);
               } else if (Objects.equals(type, "instagram")) {
                  SocialLinksHelper.instance.bindLink(item.a("link").toString(), iwInstagram);
               } else if (Objects.equals(type, "tiktok")) {
                  if (tiktokView != null) {
                     SocialLinksHelper.instance.bindLink(item.a("link").toString(), tiktokView);
                  }
               } else if (Objects.equals(type, "whatsapp") && whatsappView != null) {
                  SocialLinksHelper.instance.bindLink(item.a("link").toString(), whatsappView);
               }
            }
         }
      }

   }

   
   /**
    * Returns e("model") of the first entry whose "lang" equals the default locale's language code
    * (for example "es"). Later duplicates are ignored, and null is returned when nothing matches.
    * languages must be non-null.
    */
   public final N6.a_2 findLanguageModel(N6.a_2 languages) {
      String language = Locale.getDefault().getLanguage();
      int index = 0;

      int next;
      for(int count = languages.g(); index < count; index = next) {
         next = index + 1;
         if (Objects.equals(languages.d(index).a("lang").toString(), language)) {
            return languages.d(index).e("model");
         }
      }

      return null;
   }

   private final void bindLink(String urlFinal, ImageView view) {
      // An empty link leaves the view as it was, without hiding it. Otherwise the view is shown
      // and the URL is stored as its tag.
      if (!Objects.equals(urlFinal, "")) {
         view.setVisibility(View.VISIBLE);
         view.setTag(urlFinal);
      }
   }

   private SocialLinksHelper() {
   }
}
