/*
 * Click handler for the social buttons. It reads the clicked view's tag as a link, adds a scheme
 * when needed and passes the result to IntentHelper.openUrl with the owning fragment's context.
 * buttonIndex selects a switch branch, but every branch, cases 0 to 5 and the default, runs the
 * same steps, so the opened address depends only on the tag.
 */
package app.social;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import attributes.IntentHelper;

import kotlin.text.StringsKt;

public final class SocialLinkClickListener implements View.OnClickListener {
   /**
    * SocialFragment passes 0 to 6, one per button. Any value outside 0 to 5, such as the WhatsApp
    * index 6, lands in the default branch.
    */
   public final int buttonIndex;
   /**
    * Read only at click time. requireContext throws IllegalStateException if the fragment is no
    * longer attached when the click arrives.
    */
   public final SocialFragment fragment;

   public SocialLinkClickListener(SocialFragment fragment, int buttonIndex) {
      this.buttonIndex = buttonIndex;
      this.fragment = fragment;
   }

   // Each button's tag holds its link; a missing scheme becomes https.
   @Override
   public final void onClick(View view) {
      switch (this.buttonIndex) {
         case 0: {
            Fragment owner = this.fragment;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Context context = owner.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Intrinsics.checkNotNullParameter(context, "<this>");
            Intrinsics.checkNotNullParameter(view, "item");
            // A button whose tag was never set returns null from getTag(), and the toString call
            // then throws NullPointerException.
            String link = view.getTag().toString();
            IntentHelper.openUrl(context, !StringsKt.startsWith(link, "http", false) ? Intrinsics.stringPlus("https://", link) : link);
            return;
         }
         case 1: {
            Fragment owner = this.fragment;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Context context = owner.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Intrinsics.checkNotNullParameter(context, "<this>");
            Intrinsics.checkNotNullParameter(view, "item");
            String link = view.getTag().toString();
            IntentHelper.openUrl(context, !StringsKt.startsWith(link, "http", false) ? Intrinsics.stringPlus("https://", link) : link);
            return;
         }
         case 2: {
            Fragment owner = this.fragment;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Context context = owner.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Intrinsics.checkNotNullParameter(context, "<this>");
            Intrinsics.checkNotNullParameter(view, "item");
            String link = view.getTag().toString();
            IntentHelper.openUrl(context, !StringsKt.startsWith(link, "http", false) ? Intrinsics.stringPlus("https://", link) : link);
            return;
         }
         // Same steps as case 0, used by the web button.
         case 3: {
            Fragment owner = this.fragment;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Context context = owner.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Intrinsics.checkNotNullParameter(context, "<this>");
            Intrinsics.checkNotNullParameter(view, "item");
            String link = view.getTag().toString();
            IntentHelper.openUrl(context, !StringsKt.startsWith(link, "http", false) ? Intrinsics.stringPlus("https://", link) : link);
            return;
         }
         case 4: {
            Fragment owner = this.fragment;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Context context = owner.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Intrinsics.checkNotNullParameter(context, "<this>");
            Intrinsics.checkNotNullParameter(view, "item");
            String link = view.getTag().toString();
            IntentHelper.openUrl(context, !StringsKt.startsWith(link, "http", false) ? Intrinsics.stringPlus("https://", link) : link);
            return;
         }
         case 5: {
            Fragment owner = this.fragment;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Context context = owner.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Intrinsics.checkNotNullParameter(context, "<this>");
            Intrinsics.checkNotNullParameter(view, "item");
            String link = view.getTag().toString();
            IntentHelper.openUrl(context, !StringsKt.startsWith(link, "http", false) ? Intrinsics.stringPlus("https://", link) : link);
            return;
         }
         // Reached by index 6 and any other value not listed above; the behaviour matches every
         // case.
         default: {
            Fragment owner = this.fragment;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Context context = owner.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Intrinsics.checkNotNullParameter(context, "<this>");
            Intrinsics.checkNotNullParameter(view, "item");
            String link = view.getTag().toString();
            IntentHelper.openUrl(context, !StringsKt.startsWith(link, "http", false) ? Intrinsics.stringPlus("https://", link) : link);
            return;
         }
      }
   }
}
