/*
 * Drives the three game screens in Robolectric against a BackendServer. Each test signs in a user
 * with a server balance, starts a game with a "user_amount" extra and replaces the game's
 * Gamerandom with a scripted Random, so the outcome is known. Helpers advance the simulated clock
 * in 100 ms steps, at most 600 of them, until a toast or a result dialog appears. Each check
 * compares the announced toast, the result dialog, the coin count on screen and the server
 * balance. These move at different moments: a bet is charged when it is placed, but a win is
 * credited only after its dialog is confirmed.
 */
package com.syvirio.clipcasapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import backend.BackendServer;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class GamesTest extends Support {

    /** The games draw where a spin stops from Gamerandom; this one always draws n. */
    private static Random always(int n) {
        // The draw ignores the bound, so n must lie below every bound the game passes.
        return new Random() {
            @Override
            public int nextInt(int bound) {
                return n;
            }
        };
    }

    /** Lets the game's clock run until it announces a result; returns the item view lit when the spin stopped. */
    private static int playOut(Activity game, int... items) {
        int lit = 0;
        // 600 steps of 100 ms allow up to 60 s of simulated time; the loop ends as soon as the
        // current dialog is a SweetAlertDialog.
        for (int i = 0; i < 600 && !(dialog() instanceof SweetAlertDialog); i++) {
            later(Duration.ofMillis(100));
            // An item counts as lit when its background was created from o_black; views without a
            // background are filtered out first, since shadowOf needs a drawable.
            int[] on = Arrays.stream(items).filter(id -> game.findViewById(id).getBackground() != null
                    && shadowOf(game.findViewById(id).getBackground()).getCreatedFromResId() == R.drawable.o_black)
                    .toArray();
            // A step is recorded only when exactly one item is lit, so the result is the last item
            // lit on its own; when no items are given, as in tossOnHead, it stays 0 and the loop
            // only runs the clock.
            if (on.length == 1) lit = on[0];
        }
        return lit;
    }

    /** Draws 0, 1, 2 ... in turn, each below the bound the game asks for. */
    private static Random inTurn() {
        return new Random() {
            private int draws;

            @Override
            public int nextInt(int bound) {
                // One counter serves all calls: with bound 2 the draws go 0, 1, 0, 1, and with
                // bound 8 eight draws give 0 through 7.
                return draws++ % bound;
            }
        };
    }

    /** Lets the game's clock run until it announces its next result; returns that announcement. */
    private static String nextWinner() {
        int toasts = ShadowToast.shownToastCount();
        // If no new toast appears within 60 s, the text of the older latest toast is returned.
        for (int i = 0; i < 600 && ShadowToast.shownToastCount() == toasts; i++) later(Duration.ofMillis(100));
        return ShadowToast.getTextOfLatestToast();
    }

    private static SweetAlertDialog result() {
        return (SweetAlertDialog) dialog();
    }

    /** Bets 10 of the 100 coins shown on the side, then spins the coin until it comes to rest on head. */
    private static Head_Tail_Activity tossOnHead(String side) {
        Head_Tail_Activity toss = start(Head_Tail_Activity.class, "user_amount", "100");
        toss.Gamerandom = always(1);
        click(toss, R.id.text_select_coin_10);
        tap(toss, side);
        // Waiting until the screen shows 90 makes sure the server has taken the 10-coin bet before
        // the spin starts.
        waitFor(() -> text(toss, R.id.text_user_main_coin).equals("90"));
        click(toss, R.id.btn_Head_Tails_Play);
        playOut(toss);
        return toss;
    }

    @Test
    public void headOrTailWinPaysTwiceTheBet() {
        BackendServer.User user = signIn("Free", 100);
        Head_Tail_Activity toss = tossOnHead("Head");
        // The bet has already been charged, but the win is not yet paid while the dialog is open.
        assertEquals("90", balance(user));
        assertEquals("YOU WIN", result().getTitleText());
        assertEquals("You got 20 coins", result().getContentText());
        confirm();
        // Confirming credits the win: 90 after the bet plus 20 gives 110.
        waitFor(() -> text(toss, R.id.text_user_main_coin).equals("110"));
        assertEquals("110", balance(user));
    }

    @Test
    public void aLostTossPaysNothing() {
        BackendServer.User user = signIn("Free", 100);
        Head_Tail_Activity toss = tossOnHead("Tail");
        // On a loss the dialog's title names the side the coin landed on.
        assertEquals("head", result().getTitleText());
        assertEquals("OPPS!!You did not win. Please try again", result().getContentText());
        confirm();
        idle();
        // Confirming a loss credits nothing, so the screen and the server both stay at the
        // post-bet 90.
        assertEquals("90", text(toss, R.id.text_user_main_coin));
        assertEquals("90", balance(user));
    }

    @Test
    public void divisionRoundPaysTheLitDivisionsMultiple() {
        BackendServer.User user = signIn("Free", 100);
        City_Name_Game_Activity game = start(City_Name_Game_Activity.class, "user_amount", "100");
        game.Gamerandom = always(5);
        click(game, R.id.text_select_coin_1);
        click(game, R.id.shadow_img_khulna_2);
        // Each bet is charged at once: 100 − 1 = 99, then 99 − 10 = 89.
        waitFor(() -> text(game, R.id.text_user_main_coin).equals("99"));
        click(game, R.id.text_select_coin_10);
        click(game, R.id.shadow_img_shylet_4);
        waitFor(() -> text(game, R.id.text_user_main_coin).equals("89"));
        assertEquals("89", balance(user));

        // the 40 s countdown starts the spin by itself
        int lit = playOut(game, R.id.shadow_imag_barisal_1, R.id.shadow_img_khulna_2, R.id.shadow_img_dhaka_3,
                R.id.shadow_img_shylet_4, R.id.shadow_img_chittogng_5, R.id.shadow_img_mymongsingh_6,
                R.id.shadow_img_rangpur_7, R.id.shadow_img_rajshahi_8);
        assertEquals(R.id.shadow_img_shylet_4, lit);
        assertEquals("win sylhet", ShadowToast.getTextOfLatestToast());
        assertEquals("You got 250 coins", result().getContentText()); // 10 on sylhet x25; the 1 on khulna lost
        confirm();
        // The payout arrives on confirm: 89 + 250 = 339.
        waitFor(() -> text(game, R.id.text_user_main_coin).equals("339"));
        assertEquals("339", balance(user));
    }

    @Test
    public void fruitRoundPaysTheLitFruitsMultiple() {
        BackendServer.User user = signIn("Free", 100);
        Fruts_Game_Activity game = start(Fruts_Game_Activity.class, "user_amount", "100");
        game.Gamerandom = always(4);
        click(game, R.id.text_select_coin_10);
        click(game, R.id.shadow_imag_car_5);
        // The bet on car is charged at once: 100 − 10 = 90.
        waitFor(() -> text(game, R.id.text_user_main_coin).equals("90"));
        assertEquals("90", balance(user));

        int lit = playOut(game, R.id.shadow_imag_tomatto_1, R.id.shadow_imag_bellon_2, R.id.shadow_imag_doll_3,
                R.id.shadow_imag_airplane_4, R.id.shadow_imag_car_5, R.id.shadow_imag_apple_6,
                R.id.shadow_imag_guava_7, R.id.shadow_imag_carrots_8);
        assertEquals(R.id.shadow_imag_car_5, lit);
        assertEquals("win car", ShadowToast.getTextOfLatestToast());
        assertEquals("You got 450 coins", result().getContentText()); // 10 on car x45
        confirm();
        // Once the win is confirmed, 90 + 450 = 540.
        waitFor(() -> text(game, R.id.text_user_main_coin).equals("540"));
        assertEquals("540", balance(user));
    }

    @Test
    public void aBetAboveTheBalanceIsRefused() {
        BackendServer.User user = signIn("Free", 5);
        // the screen still shows an older, larger balance, so the coin picker lets 10 through to the server
        Head_Tail_Activity toss = start(Head_Tail_Activity.class, "user_amount", "50");
        click(toss, R.id.text_select_coin_10);
        tap(toss, "Head");
        // After the server refuses, the screen shows the server's 5, the chosen side is cleared to
        // null, and nothing is charged.
        waitFor(() -> text(toss, R.id.text_user_main_coin).equals("5"));
        assertEquals("Betting Error!", ShadowToast.getTextOfLatestToast());
        assertEquals("Selected : null", text(toss, R.id.text_select_division));
        assertEquals("5", balance(user));

        // now the screen knows the balance: the picker refuses the coin itself
        click(toss, R.id.text_select_coin_5);
        click(toss, R.id.text_select_coin_10);
        assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast());
        assertEquals("Selected Coin : 5", text(toss, R.id.text_select_coin));
    }

    @Test
    public void everyItemCanWinAndTheCoinIsFair() {
        signIn("Free", 100);
        Head_Tail_Activity toss = start(Head_Tail_Activity.class, "user_amount", "100");
        // No bets are placed in this test; only the announcements are counted.
        toss.Gamerandom = inTurn();
        List<String> tosses = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            click(toss, R.id.btn_Head_Tails_Play);
            // Each press starts one spin, and nextWinner waits for that spin's announcement.
            tosses.add(nextWinner());
        }
        assertEquals(2, Collections.frequency(tosses, "win head"));
        assertEquals(2, Collections.frequency(tosses, "win tail"));

        City_Name_Game_Activity division = start(City_Name_Game_Activity.class, "user_amount", "100");
        division.Gamerandom = inTurn();
        Set<String> divisions = new HashSet<>();
        // Nothing is clicked here; each wait catches the announcement of the next round.
        for (int i = 0; i < 8; i++) divisions.add(nextWinner());
        assertEquals(Set.of("win barisal", "win khulna", "win dhaka", "win sylhet", "win chittagong", "win mymensingh",
                "win rangpur", "win rajshahi"), divisions);
        division.onBackPressed(); // its countdown stops, so that only the fruit game announces from here on

        Fruts_Game_Activity fruit = start(Fruts_Game_Activity.class, "user_amount", "100");
        fruit.Gamerandom = inTurn();
        Set<String> fruits = new HashSet<>();
        for (int i = 0; i < 8; i++) fruits.add(nextWinner());
        // Comparing sets checks that all eight items were announced, in any order.
        assertEquals(Set.of("win tomato", "win balloon", "win doll", "win airplane", "win car", "win apple",
                "win orange", "win carrots"), fruits);
    }

    @Test
    public void leavingAGameMidSpinEndsItsRound() {
        signIn("Free", 100);
        for (Class<? extends Activity> screen : List.of(Head_Tail_Activity.class, City_Name_Game_Activity.class,
                Fruts_Game_Activity.class)) {
            ActivityController<? extends Activity> game = Robolectric.buildActivity(screen,
                    new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("user_amount", "100")).setup();
            // The toss spin starts from the play button; the other two games get no click and wait
            // 41 s instead.
            if (screen == Head_Tail_Activity.class) game.get().findViewById(R.id.btn_Head_Tails_Play).performClick();
            else later(Duration.ofSeconds(41)); // the countdown has started the spin
            game.get().onBackPressed();
            game.pause().stop().destroy();
            later(Duration.ofSeconds(60));
            // The toast count is cumulative over the loop, so every earlier screen must also have
            // stayed silent for this to hold.
            assertEquals(screen.getSimpleName() + " announced a result after it was left", 0, ShadowToast.shownToastCount());
        }
        // None of the three may leave a result dialog behind.
        assertNull(dialog());
    }

    @Test
    public void aLostConnectionFreesTheGameScreens() {
        BackendServer.User user = signIn("Free", 100);
        Head_Tail_Activity toss = tossOnHead("Head");
        assertEquals("YOU WIN", result().getTitleText());
        City_Name_Game_Activity division = start(City_Name_Game_Activity.class, "user_amount", "90");
        Fruts_Game_Activity fruit = start(Fruts_Game_Activity.class, "user_amount", "90");

        // From here on every request fails, which sends each screen down its error path.
        serverDown();
        confirm(); // collect the toss
        // The progress dialog closing shows that the failed request released the screen.
        waitFor(() -> !toss.messageDialouge.progressDialog.isShowing());
        assertEquals("error!", ShadowToast.getTextOfLatestToast());
        // The win is not credited, so the toss screen keeps the post-bet 90 instead of 110.
        assertEquals("90", text(toss, R.id.text_user_main_coin));

        click(division, R.id.text_select_coin_10);
        click(division, R.id.shadow_img_khulna_2);
        waitFor(() -> !division.messageDialouge.progressDialog.isShowing());
        assertEquals("error!", ShadowToast.getTextOfLatestToast());
        // A failed bet clears the chosen division, as a refused bet clears the side in the toss
        // test.
        assertEquals("Selected Division : null", text(division, R.id.text_select_division));

        click(fruit, R.id.text_select_coin_10);
        click(fruit, R.id.shadow_imag_car_5);
        waitFor(() -> !fruit.messageDialouge.progressDialog.isShowing());
        assertEquals("error!", ShadowToast.getTextOfLatestToast());
        // Neither the lost credit nor the two failed bets changed the server balance.
        assertEquals("90", balance(user));
    }
}
