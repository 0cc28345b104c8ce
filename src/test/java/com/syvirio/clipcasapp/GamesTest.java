package com.syvirio.clipcasapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import backend.BackendServer;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GamesTest extends Support {

    /** The games draw where a spin stops from Gamerandom; this one always draws n. */
    private static Random always(int n) {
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
        for (int i = 0; i < 600 && !(dialog() instanceof SweetAlertDialog); i++) {
            later(Duration.ofMillis(100));
            int[] on = Arrays.stream(items).filter(id -> game.findViewById(id).getBackground() != null
                    && shadowOf(game.findViewById(id).getBackground()).getCreatedFromResId() == R.drawable.o_black)
                    .toArray();
            if (on.length == 1) lit = on[0];
        }
        return lit;
    }

    private static SweetAlertDialog result() {
        return (SweetAlertDialog) dialog();
    }

    @Test
    public void headOrTailWinPaysTwiceTheBet() {
        BackendServer.User user = signIn("Free", 100);
        Head_Tail_Activity toss = start(Head_Tail_Activity.class, "user_amount", "100");
        toss.Gamerandom = always(0); // the coin comes to rest on head
        click(toss, R.id.text_select_coin_10);
        tap(toss, "Head");
        waitFor(() -> text(toss, R.id.text_user_main_coin).equals("90"));
        assertEquals("90", balance(user));

        click(toss, R.id.btn_Head_Tails_Play);
        playOut(toss);
        assertEquals("YOU WIN", result().getTitleText());
        assertEquals("You got 20 coins", result().getContentText());
        confirm();
        waitFor(() -> text(toss, R.id.text_user_main_coin).equals("110"));
        assertEquals("110", balance(user));
    }

    @Test
    public void aLostTossPaysNothing() {
        BackendServer.User user = signIn("Free", 100);
        Head_Tail_Activity toss = start(Head_Tail_Activity.class, "user_amount", "100");
        toss.Gamerandom = always(0);
        click(toss, R.id.text_select_coin_10);
        tap(toss, "Tail");
        waitFor(() -> text(toss, R.id.text_user_main_coin).equals("90"));

        click(toss, R.id.btn_Head_Tails_Play);
        playOut(toss);
        assertEquals("head", result().getTitleText());
        assertEquals("OPPS!!You did not win. Please try again", result().getContentText());
        confirm();
        idle();
        assertEquals("90", text(toss, R.id.text_user_main_coin));
        assertEquals("90", balance(user));
    }

    @Test
    public void divisionRoundPaysTheLitDivisionsMultiple() {
        BackendServer.User user = signIn("Free", 100);
        City_Name_Game_Activity game = start(City_Name_Game_Activity.class, "user_amount", "100");
        game.Gamerandom = always(4);
        click(game, R.id.text_select_coin_1);
        click(game, R.id.shadow_img_khulna_2);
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
        waitFor(() -> text(game, R.id.text_user_main_coin).equals("339"));
        assertEquals("339", balance(user));
    }

    @Test
    public void fruitRoundPaysTheLitFruitsMultiple() {
        BackendServer.User user = signIn("Free", 100);
        Fruts_Game_Activity game = start(Fruts_Game_Activity.class, "user_amount", "100");
        game.Gamerandom = always(3);
        click(game, R.id.text_select_coin_10);
        click(game, R.id.shadow_imag_car_5);
        waitFor(() -> text(game, R.id.text_user_main_coin).equals("90"));
        assertEquals("90", balance(user));

        int lit = playOut(game, R.id.shadow_imag_tomatto_1, R.id.shadow_imag_bellon_2, R.id.shadow_imag_doll_3,
                R.id.shadow_imag_airplane_4, R.id.shadow_imag_car_5, R.id.shadow_imag_apple_6,
                R.id.shadow_imag_guava_7, R.id.shadow_imag_carrots_8);
        assertEquals(R.id.shadow_imag_car_5, lit);
        assertEquals("win car", ShadowToast.getTextOfLatestToast());
        assertEquals("You got 450 coins", result().getContentText()); // 10 on car x45
        confirm();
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
}
