/*
 * Robolectric tests drive the free and paid home and work screens against the in-process
 * BackendServer. They check that each task's claim credits the balance, raises the membership's
 * impression count and updates its "n/limit" label, and that limits, wrong captchas, refused or
 * lost requests and bad refer codes credit nothing. Each test signs a member in, starts a screen
 * with the extras a home screen forwards, then acts through the private helpers: claim checks the
 * congratulation dialogs against the claims counter and taps Claim, answer fills the captcha,
 * scratchOff sweeps the scratch card and submitRefer waits for the reply dialog. Because claim
 * counts every congratulation dialog shown so far, a test must call it once for each dialog, in
 * order.
 */
package com.syvirio.clipcasapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import backend.BackendServer;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The free and paid membership homes and their work screens: tasks, claims, limits, captchas and refer. */
public class WorkTest extends Support {

    /**
     * Task table name sent as Membership_name for a Gold member; the server's impression counts
     * are read back under the same name.
     */
    private static final String GOLD = "task_data_gold";
    /**
     * Exact button text expected once a task's count has reached its limit.
     */
    private static final String LIMIT = "Limit reached, come back in 24 hours";

    /** Congratulation dialogs claimed so far in this test. */
    private int claims;

    // --- Jobs ---

    @Test
    public void freeHomeShowsTheAmountAndOpensItsPages() {
        // The member starts with 120, which the home shows as "120 BDT".
        BackendServer.User user = signIn("Free", 120);
        Free_Home_Activity home = start(Free_Home_Activity.class);
        waitFor(() -> text(home, R.id.AmountText).equals("120 BDT"));
        // The balance is changed on the server only, so the label can read 150 only if Refresh
        // fetches it again.
        user.balance = BigDecimal.valueOf(150);
        tap(home, "Refresh");
        waitFor(() -> text(home, R.id.AmountText).equals("150 BDT"));

        tap(home, "Info");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Only the opening words of the Info message are checked.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("1. Watch video"));

        // Each opened call taps a label and takes the intent that tap started, so every check
        // reads the screen its own tap opened.
        assertEquals(TopLevelActivity.class.getName(), opened(home, "Leaders").getComponent().getClassName());
        Intent work = opened(home, "Work");
        assertEquals(Free_Work_Activity.class.getName(), work.getComponent().getClassName());
        // The free home forwards these three extras; the paid tests send the same keys with Gold
        // values.
        assertEquals("task_data_free", work.getStringExtra("Membership_name"));
        assertEquals("admin_free_membership", work.getStringExtra("Admin"));
        assertEquals("Free", work.getStringExtra("Membership_Short"));
        assertEquals(TaskHistoryActivity.class.getName(), opened(home, "History").getComponent().getClassName());
        Intent redeem = opened(home, "Redeem");
        assertEquals(RedeemActivity.class.getName(), redeem.getComponent().getClassName());
        // The help flag travels as the string "false", not as a boolean extra.
        assertEquals("false", redeem.getStringExtra("help"));
    }

    @Test
    public void freeWorkCreditsWatchAndSurveyAndOpensProducts() {
        BackendServer.User user = signIn("Free", 0);
        Free_Home_Activity home = start(Free_Home_Activity.class);
        // Work is started with the very intent the home built, so it gets the free extras.
        Free_Work_Activity work = start(Free_Work_Activity.class, opened(home, "Work"));
        // A free task allows 10 claims; both counts start at 0.
        waitFor(() -> text(work, R.id.watchVideoLimitTextView).equals("0/10"));
        assertEquals("0/10", text(work, R.id.surveyLimitTextView));
        // Free members see the three paid-only tasks disabled and labelled "Not available".
        for (int button : new int[] {R.id.ClipstoneLoadButton, R.id.SpinLoadButton, R.id.MegeLoadButton}) {
            assertEquals("Not available", text(work, button));
            assertFalse(work.findViewById(button).isEnabled());
        }

        click(work, R.id.WatchVideoLoadButton);
        // A free claim pays 0.5 TK: the balance reads 0.5 after the watch and 1 (0.5 + 0.5) after
        // the survey, written without trailing zeros.
        claim("You win 0.5 TK");
        waitFor(() -> text(work, R.id.watchVideoLimitTextView).equals("1/10"));
        assertEquals("0.5", balance(user));
        assertEquals(1, user.count("task_data_free", "watch_video_imp_count").count);

        click(work, R.id.SurveyLoadButton);
        // The survey captcha wants the sum of the two numbers shown in math1 and math2.
        answer(String.valueOf(number(R.id.math1) + number(R.id.math2)));
        claim("You win 0.5 TK");
        waitFor(() -> text(work, R.id.surveyLimitTextView).equals("1/10"));
        assertEquals("1", balance(user));
        assertEquals(1, user.count("task_data_free", "survey_imp_count").count);

        // The first product row is expected to be the smart watch, whose link opens inside the
        // app.
        View product = row(work, 0);
        assertEquals("Smart Watch", text(product, R.id.product_title));
        click(product);
        Intent site = nextStarted(work);
        assertEquals(Web_Inside_App_Activity.class.getName(), site.getComponent().getClassName());
        assertEquals("https://example.com/shop/smart-watch", site.getStringExtra("url"));
    }

    @Test
    public void paidHomeShowsTheMembershipAndOpensItsPages() {
        BackendServer.User user = signIn("Gold", 5000);
        // The nanoTime suffix keeps the referrer's address distinct from those made by other tests
        // on the same server.
        BackendServer.User referrer = server.addUser("Referrer", "referrer." + System.nanoTime() + "@example.com");
        // The paid home takes its membership, admin table, short name and course url from these
        // extras.
        Paid_Home_Activity home = start(Paid_Home_Activity.class, "Membership_name", GOLD, "Admin",
                "admin_gold_membership", "Membership_Short", "Gold", "url", "https://api.example/course/gold");
        waitFor(() -> text(home, R.id.AmountText).equals("5000 BDT"));
        assertEquals("Gold", text(home, R.id.MembershipViewText));
        user.balance = BigDecimal.valueOf(5100);
        tap(home, "Refresh");
        waitFor(() -> text(home, R.id.AmountText).equals("5100 BDT"));
        tap(home, "Info");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        Intent work = opened(home, "Work");
        assertEquals(Paid_Work_Activity.class.getName(), work.getComponent().getClassName());
        assertEquals(GOLD, work.getStringExtra("Membership_name"));
        assertEquals("admin_gold_membership", work.getStringExtra("Admin"));
        assertEquals("Gold", work.getStringExtra("Membership_Short"));
        assertEquals(TaskHistoryActivity.class.getName(), opened(home, "History").getComponent().getClassName());
        assertEquals(RedeemActivity.class.getName(), opened(home, "Redeem").getComponent().getClassName());

        // Community leaves the app with an ACTION_VIEW intent to a t.me link.
        Intent community = opened(home, "Community");
        assertEquals(Intent.ACTION_VIEW, community.getAction());
        assertEquals("t.me", community.getData().getHost());

        Intent course = opened(home, "Course");
        assertEquals("https://api.example/course/gold", course.getStringExtra("url"));
        // Starting the web screen with the Course intent proves the forwarded url is what its
        // WebView loads.
        Web_Inside_App_Activity page = start(Web_Inside_App_Activity.class, course);
        assertEquals("https://api.example/course/gold", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        Intent refer = opened(home, "Refer");
        assertEquals("Gold", refer.getStringExtra("package"));
        // The referrer's id serves as the refer code; a Gold refer pays the referrer 2000 from a
        // balance of 0 and records the referrer on the member.
        SweetAlertDialog answer = submitRefer(start(Submit_Refer_Activity.class, refer), referrer.id);
        assertEquals("Good job!", answer.getTitleText());
        assertEquals("Referrer got a refer bonus of 2000 TK", answer.getContentText());
        assertEquals("2000", balance(referrer));
        assertEquals(referrer.id, user.referredBy);
    }

    @Test
    public void paidWatchVideoOpensOneClaimAndCredits() {
        BackendServer.User user = signIn("Gold", 0);
        Paid_Work_Activity work = paidWork();
        // A Gold task allows 20 claims and each pays 4 TK.
        assertEquals("0/20", text(work, R.id.watchVideoLimitTextView));
        click(work, R.id.WatchVideoLoadButton);
        claim("You win 4 TK");
        waitFor(() -> text(work, R.id.watchVideoLimitTextView).equals("1/20"));
        // One tap must open exactly one congratulation dialog.
        assertEquals(1, congratulations().size());
        assertEquals("4", balance(user));
        assertEquals(1, user.count(GOLD, "watch_video_imp_count").count);
        // Below the limit the button returns to "Watch Now" and stays enabled.
        assertEquals("Watch Now", text(work, R.id.WatchVideoLoadButton));
        assertTrue(work.findViewById(R.id.WatchVideoLoadButton).isEnabled());
    }

    @Test
    public void paidClipstoneNumberCaptchaCredits() {
        BackendServer.User user = signIn("Gold", 0);
        Paid_Work_Activity work = paidWork();
        click(work, R.id.ClipstoneLoadButton);
        // Unlike the survey, the Clipstone captcha wants only the number in math1.
        answer(String.valueOf(number(R.id.math1)));
        claim("You win 4 TK");
        waitFor(() -> text(work, R.id.clipstoneLimitTextView).equals("1/20"));
        assertEquals("4", balance(user));
        assertEquals(1, user.count(GOLD, "clipstone_imp_count").count);
    }

    @Test
    public void paidSurveySumCaptchaCredits() {
        BackendServer.User user = signIn("Gold", 0);
        Paid_Work_Activity work = paidWork();
        click(work, R.id.SurveyLoadButton);
        answer(String.valueOf(number(R.id.math1) + number(R.id.math2)));
        claim("You win 4 TK");
        waitFor(() -> text(work, R.id.surveyLimitTextView).equals("1/20"));
        assertEquals("4", balance(user));
        assertEquals(1, user.count(GOLD, "survey_imp_count").count);
    }

    @Test
    public void paidSpinWheelCreditsAfterTheSpin() {
        BackendServer.User user = signIn("Gold", 0);
        Paid_Work_Activity work = paidWork();
        click(work, R.id.SpinLoadButton);
        // The spin dialog is the open dialog after the tap.
        Dialog spin = dialog();
        View startSpin = spin.findViewById(R.id.StartSpinCardView);
        click(startSpin);
        // After the first tap the label reads "Play Spin"; the second tap starts the spin.
        assertEquals("Play Spin", text(spin, R.id.PlaySpinText));
        click(startSpin);
        // Moving the clock 10000 ms lets the spin finish and close its dialog before the
        // congratulation appears.
        later(Duration.ofMillis(10000));
        assertFalse(spin.isShowing());
        claim("You win 4 TK");
        waitFor(() -> text(work, R.id.spinLimitTextView).equals("1/20"));
        assertEquals("4", balance(user));
        assertEquals(1, user.count(GOLD, "spin_imp_count").count);
    }

    @Test
    public void paidMegaScratchClaimsTheMegaReward() {
        // The Gold admin table lives on the shared server, so the reward is set to 7 here and the
        // previous value, which put returns, is written back in finally for later tests.
        Map<String, BigDecimal> admin = server.adminTables.get("admin_gold_membership");
        BigDecimal seeded = admin.put("mege_reward_amount", BigDecimal.valueOf(7));
        try {
            BackendServer.User user = signIn("Gold", 0);
            Paid_Work_Activity work = paidWork();
            click(work, R.id.MegeLoadButton);
            Dialog scratch = dialog();
            // The reward under the card reads 7 before any scratching.
            assertEquals("7", text(scratch, R.id.WinTextId));
            scratchOff(scratch.findViewById(R.id.ScratchitemId));
            // Scratching alone shows no congratulation yet; it comes only after the 1100 ms wait
            // below.
            assertTrue(congratulations().isEmpty());
            later(Duration.ofMillis(1100));
            assertEquals("ad loading...", ShadowToast.getTextOfLatestToast()); // no ad error: the ad was ready
            claim("You win 7 TK");
            waitFor(() -> text(work, R.id.megeLimitTextView).equals("1/20"));
            assertEquals("7", balance(user));
            assertEquals(1, user.count(GOLD, "mega_rewards_imp_count").count);
        } finally {
            admin.put("mege_reward_amount", seeded);
        }
    }

    // --- Rules and error paths ---

    /** The claim that reaches the limit shows the timer message; a claim past it credits nothing. */
    @Test
    public void limitsStopCreditsAndShowTheTimerMessage() {
        BackendServer.User user = signIn("Gold", 0);
        // Both counts start one below the Gold limit of 20, so a single claim reaches it.
        user.count(GOLD, "watch_video_imp_count").count = 19;
        user.count(GOLD, "survey_imp_count").count = 19;
        Paid_Work_Activity work = paidWork();
        assertEquals("19/20", text(work, R.id.watchVideoLimitTextView));

        click(work, R.id.WatchVideoLoadButton);
        claim("You win 4 TK");
        // The claim that reaches 20 still pays 4 TK, and the button then shows the limit message
        // and is disabled.
        waitFor(() -> text(work, R.id.WatchVideoLoadButton).equals(LIMIT));
        assertEquals("20/20", text(work, R.id.watchVideoLimitTextView));
        assertFalse(work.findViewById(R.id.WatchVideoLoadButton).isEnabled());
        assertEquals("4", balance(user));

        // Meanwhile the survey reaches its limit elsewhere; this screen still offers it.
        BackendServer.Count survey = user.count(GOLD, "survey_imp_count");
        // With the count already at 20 and the limit time set to now, the server must refuse this
        // survey claim.
        survey.count = 20;
        survey.limitReachedAt = System.currentTimeMillis();
        click(work, R.id.SurveyLoadButton);
        answer(String.valueOf(number(R.id.math1) + number(R.id.math2)));
        claim("You win 4 TK");
        waitFor(() -> text(work, R.id.SurveyLoadButton).equals(LIMIT));
        assertEquals("20/20", text(work, R.id.surveyLimitTextView));
        assertFalse(work.findViewById(R.id.SurveyLoadButton).isEnabled());
        // The refused survey claim leaves the balance at 4, its count at 20 and only the watch
        // claim in the task list.
        assertEquals("4", balance(user));
        assertEquals(20, survey.count);
        assertEquals(1, user.tasks.size());

        // A fresh screen reads the reached limit from the server and starts with the watch button
        // disabled.
        Paid_Work_Activity reopened = paidWork();
        assertEquals(LIMIT, text(reopened, R.id.WatchVideoLoadButton));
        assertFalse(reopened.findViewById(R.id.WatchVideoLoadButton).isEnabled());
    }

    @Test
    public void emptyOrWrongCaptchaAnswersCreditNothing() {
        BackendServer.User user = signIn("Gold", 0);
        Paid_Work_Activity work = paidWork();
        click(work, R.id.ClipstoneLoadButton);
        Dialog captcha = dialog();
        // An empty answer and then a wrong one (math1 + 1) each give a toast and leave the captcha
        // open; Cancle closes it.
        answer("");
        assertEquals("Answer box is empty", ShadowToast.getTextOfLatestToast());
        answer(String.valueOf(number(R.id.math1) + 1));
        assertEquals("Wrong answer", ShadowToast.getTextOfLatestToast());
        assertTrue(captcha.isShowing());
        click(captcha.findViewById(R.id.Cancle));

        click(work, R.id.SurveyLoadButton);
        // A sum that is one too high is refused the same way.
        answer(String.valueOf(number(R.id.math1) + number(R.id.math2) + 1));
        assertEquals("Wrong answer", ShadowToast.getTextOfLatestToast());

        // Signing in again switches to a free member while user keeps the Gold member's records.
        BackendServer.User freeUser = signIn("Free", 0);
        Free_Work_Activity free = start(Free_Work_Activity.class, "Membership_name", "task_data_free",
                "Admin", "admin_free_membership", "Membership_Short", "Free");
        waitFor(() -> text(free, R.id.surveyLimitTextView).equals("0/10"));
        click(free, R.id.SurveyLoadButton);
        answer("");
        assertEquals("Answer box is empty", ShadowToast.getTextOfLatestToast());
        answer(String.valueOf(number(R.id.math1) + number(R.id.math2) + 1));
        assertEquals("Wrong answer", ShadowToast.getTextOfLatestToast());
        Dialog freeCaptcha = dialog();
        click(freeCaptcha.findViewById(R.id.Cancle));
        // Cancelling the captcha gives the survey button back, enabled with its normal text.
        assertEquals("Survey Now", text(free, R.id.SurveyLoadButton));
        assertTrue(free.findViewById(R.id.SurveyLoadButton).isEnabled());
        click(free, R.id.SurveyLoadButton);
        // Tapping again opens a new captcha dialog instead of showing the cancelled one.
        assertTrue(dialog() != freeCaptcha && dialog().isShowing());

        // Pending work runs first, so a claim that slipped through would show up in the checks
        // below.
        idle();
        assertTrue(congratulations().isEmpty());
        assertEquals("0", balance(user));
        assertEquals("0", balance(freeUser));
        assertTrue(user.tasks.isEmpty() && freeUser.tasks.isEmpty());
        // No Clipstone claim went through, so the label stays at 0/20.
        assertEquals("0/20", text(work, R.id.clipstoneLimitTextView));
    }

    /** Claims the server refuses or never gets, and a task list that cannot load, give the screen back. */
    @Test
    public void aRefusedOrLostRequestFreesTheWorkScreens() {
        BackendServer.User user = signIn("Gold", 0);
        Paid_Work_Activity work = paidWork();
        Free_Work_Activity free = start(Free_Work_Activity.class, "Membership_name", "task_data_free",
                "Admin", "admin_free_membership", "Membership_Short", "Free");
        waitFor(() -> text(free, R.id.watchVideoLimitTextView).equals("0/10"));

        synchronized (server) {
            server.users.remove(user.id); // the server no longer knows this member: the claim is refused
        }
        click(work, R.id.WatchVideoLoadButton);
        claim("You win 4 TK");
        // A refused claim changes no label, so the test waits for the progress dialog to close
        // instead.
        waitFor(() -> !work.messageDialouge.progressDialog.isShowing());
        assertEquals("0/20", text(work, R.id.watchVideoLimitTextView));

        // With the server down the survey claim gets no reply, and the screen shows the "error"
        // toast.
        serverDown();
        click(work, R.id.SurveyLoadButton);
        answer(String.valueOf(number(R.id.math1) + number(R.id.math2)));
        claim("You win 4 TK");
        waitFor(() -> !work.messageDialouge.progressDialog.isShowing());
        assertEquals("error", ShadowToast.getTextOfLatestToast());

        // The free screen's claim also fails while the server is down, leaving its label at 0/10.
        click(free, R.id.WatchVideoLoadButton);
        claim("You win 0.5 TK");
        waitFor(() -> !free.messageDialouge.progressDialog.isShowing());
        assertEquals("0/10", text(free, R.id.watchVideoLimitTextView));

        // Toasts are cleared so that the next "error" can only come from the new screen failing to
        // load its tasks.
        ShadowToast.reset();
        Paid_Work_Activity offline = start(Paid_Work_Activity.class, "Membership_name", GOLD,
                "Admin", "admin_gold_membership", "Membership_Short", "Gold");
        waitFor(() -> !offline.messageDialouge.progressDialog.isShowing());
        assertEquals("error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void referRefusesEmptyOwnAndSecondCodes() {
        BackendServer.User user = signIn("Gold", 0);
        BackendServer.User referrer = server.addUser("Referrer", "referrer." + System.nanoTime() + "@example.com");
        Submit_Refer_Activity refer = start(Submit_Refer_Activity.class, "package", "Gold");

        // An empty box sets an error on the field and opens no dialog at all.
        click(refer, R.id.ReferSubmitButton);
        assertEquals("Type refer code", ((EditText) refer.findViewById(R.id.ReferBox)).getError().toString());
        assertNull(dialog());

        // The member's own id is refused and nothing is paid.
        SweetAlertDialog own = submitRefer(refer, user.id);
        assertEquals("Opps!", own.getTitleText());
        assertEquals("You cannot refer yourself", own.getContentText());
        assertEquals("0", balance(user));

        user.referredBy = referrer.id; // the code was used before
        // Once referredBy is set, even a different valid code is refused and the referrer gets
        // nothing.
        SweetAlertDialog second = submitRefer(refer, referrer.id);
        assertEquals("You already submitted a refer code", second.getContentText());
        assertEquals("0", balance(referrer));
    }

    // --- Driving the screens ---

    private static Intent opened(Activity screen, String label) {
        // The tap must start an activity; the intent it started is returned for checking.
        tap(screen, label);
        return nextStarted(screen);
    }

    /** Opens paid work with the extras Paid_Home_Activity forwards for a Gold member, once its tasks are loaded. */
    private static Paid_Work_Activity paidWork() {
        Paid_Work_Activity work = start(Paid_Work_Activity.class, "Membership_name", GOLD,
                "Admin", "admin_gold_membership", "Membership_Short", "Gold");
        // The Clipstone label stays empty until the tasks have loaded, so a non-empty label means
        // the screen is ready.
        waitFor(() -> !text(work, R.id.clipstoneLimitTextView).isEmpty());
        return work;
    }

    private static List<Dialog> congratulations() {
        // Congratulation dialogs are found by their Win_Text_Id view among every dialog shown so
        // far, including closed ones, so the list only grows during a test.
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.Win_Text_Id) != null).collect(Collectors.toList());
    }

    /** Checks that exactly one new congratulation dialog opened, with this text, and taps its Claim. */
    private void claim(String win) {
        List<Dialog> shown = congratulations();
        // The expected size is the running total: the second claim in a test expects 2, so a tap
        // that opened two dialogs fails here.
        assertEquals("congratulation dialogs", ++claims, shown.size());
        // The newest congratulation is the last one shown.
        Dialog congratulation = shown.get(shown.size() - 1);
        assertTrue(congratulation.isShowing());
        assertEquals(win, text(congratulation, R.id.Win_Text_Id));
        click(congratulation.findViewById(R.id.Clim_Button_Id));
    }

    private static int number(int id) {
        // The number is read from whichever dialog is open now and must parse as an int.
        return Integer.parseInt(text(dialog(), id));
    }

    /** Types the answer into the open captcha and submits it. */
    private static void answer(String answer) {
        Dialog captcha = dialog();
        setText(captcha, R.id.mathAnsBox, answer);
        click(captcha.findViewById(R.id.MathSubmitButton));
    }

    /** Drags a finger over every part of the scratch card. */
    private static void scratchOff(View card) {
        // A view that was never laid out has width 0, and ScratchView ignores touches at zero
        // size, so it is given a 480 by 320 layout first.
        if (card.getWidth() == 0) card.layout(0, 0, 480, 320);
        int w = card.getWidth(), h = card.getHeight();
        // cx and cy run 1, 4, 7, ... 19, seven values each, 49 touches in all.
        for (int cy = 1; cy < 22; cy += 3) {
            for (int cx = 1; cx < 22; cx += 3) {
                // On a 480-wide card, cx = 4 gives x = 4 * 24 + 1 = 97, which falls in cell 97 *
                // 20 / 480 = 4. ScratchView clears a 3 by 3 block around each touched cell, so
                // centres 1, 4, ... 19 cover all 20 rows and columns, well past its 0.7 reveal
                // share.
                float x = Math.min(cx, 19) * w / 20f + 1, y = Math.min(cy, 19) * h / 20f + 1;
                // Each move event is dispatched once and then recycled.
                MotionEvent move = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0);
                card.dispatchTouchEvent(move);
                move.recycle();
            }
        }
        // Runs the work the reveal listener queued.
        idle();
    }

    private static SweetAlertDialog submitRefer(Submit_Refer_Activity refer, String code) {
        // The dialog open before submitting is remembered so the wait ends only on a newer
        // SweetAlertDialog.
        Dialog before = dialog();
        setText(refer, R.id.ReferBox, code);
        click(refer, R.id.ReferSubmitButton);
        waitFor(() -> dialog() != before && dialog() instanceof SweetAlertDialog);
        return (SweetAlertDialog) dialog();
    }
}
