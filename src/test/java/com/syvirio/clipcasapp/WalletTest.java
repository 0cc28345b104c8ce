/*
 * Tests the money screens against the shared backend: redeem, savings, wallet, coin transfer, coin
 * reload and membership payment, each on the working path and then with refused input. The helpers
 * follow a user's taps through each screen's dialogs. Results are read from SweetAlertDialogs,
 * field errors, toasts, the clipboard and the next started intent. Server state is checked on the
 * BackendServer objects once the reply dialog appears, and sweet() waits for that dialog. Emails
 * and transaction IDs get a nanoTime suffix because the server keeps its data between tests.
 */
package com.syvirio.clipcasapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Redeem, savings, wallet, coin transfer, coin reload and membership payment. */
public class WalletTest extends Support {

    // ---- helpers: a user's steps through the screens' dialogs ----

    private static SweetAlertDialog sweet() {
        // Runs the main looper until the latest dialog is a SweetAlertDialog that is showing,
        // which is how the screens report a reply. After the timeout in waitFor it fails the test.
        waitFor(() -> dialog() instanceof SweetAlertDialog && dialog().isShowing());
        return (SweetAlertDialog) dialog();
    }

    private static String error(Activity screen, int id) {
        // Gives null when the box has no error, rather than failing on toString.
        CharSequence error = ((EditText) screen.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    private static String error(Dialog dialog, int id) {
        CharSequence error = ((EditText) dialog.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    private static void select(Dialog dialog, int position) {
        ((Spinner) dialog.findViewById(R.id.SpinnerId)).setSelection(position);
        // idle() lets the screen react to the new selection before the caller reads or submits the
        // form.
        idle();
    }

    private static RedeemActivity redeem() {
        RedeemActivity redeem = start(RedeemActivity.class); // as Paid_Home_Activity opens it
        // The balance text stays empty until the reply arrives, so the wait makes it safe to read
        // right after.
        waitFor(() -> !text(redeem, R.id.AmountText).isEmpty());
        return redeem;
    }

    private static SweetAlertDialog withdraw(RedeemActivity redeem, int amount, String number) {
        submitWithdrawal(redeem, amount, number);
        return sweet();
    }

    /** Redeem -> Bkash -> Next -> the amount at this spinner position -> number -> Submit. */
    private static void submitWithdrawal(RedeemActivity redeem, int amount, String number) {
        // Each step replaces the latest dialog: first the method chooser, then after Next the
        // amount form, so dialog() is read again between them.
        tap(redeem, "Redeem");
        Dialog method = dialog();
        click(method, R.id.Bkash_RadioButton);
        click(method, R.id.NextButton);
        Dialog form = dialog();
        assertEquals("bkash", text(form, R.id.MethodName));
        // The amount argument is a spinner position, not a sum; in these tests position 1 gives a
        // 500 TK withdrawal.
        select(form, amount);
        setText(form, R.id.nameBox, number);
        click(form, R.id.SubmitRedeemButton);
    }

    private static void click(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    private static String clipboard(Activity screen) {
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, which each Copy button replaces.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static String opened(Activity screen) {
        return nextStarted(screen).getComponent().getClassName();
    }

    private static BackendServer.Payment paymentWith(List<BackendServer.Payment> list, String transaction) {
        // Returns the first payment with this transaction ID, or null, and reads the list while
        // holding the monitor of the server object.
        synchronized (server) {
            return list.stream().filter(p -> p.transactionId().equals(transaction)).findFirst().orElse(null);
        }
    }

    private static long count(List<BackendServer.Payment> list, String transaction) {
        synchronized (server) {
            return list.stream().filter(p -> p.transactionId().equals(transaction)).count();
        }
    }

    private static String unique(String prefix) {
        // The nanoTime suffix keeps IDs distinct across tests on the long-lived server, where a
        // repeated transaction ID is refused.
        return prefix + System.nanoTime();
    }

    // ---- 9. Redeem ----

    @Test
    public void redeemRequestsAWithdrawalAndListsItInHistory() {
        BackendServer.User user = signIn("Gold", 1500);
        RedeemActivity redeem = redeem();
        assertEquals("1500", text(redeem, R.id.AmountText));
        assertEquals(View.VISIBLE, redeem.findViewById(R.id.CashOutHelp).getVisibility());

        // Position 1 withdraws 500, so the balance of 1500 falls to 1000 on the server before the
        // dialog is dismissed, and the withdrawal is stored as Pending.
        SweetAlertDialog done = withdraw(redeem, 1, "01711111111");
        assertEquals("Good Job", done.getTitleText());
        assertEquals("Withdrawal of 500 TK requested", done.getContentText());
        assertEquals("1000", balance(user));
        assertEquals(1, user.withdrawals.size());
        BackendServer.Withdrawal withdrawal = user.withdrawals.get(0);
        assertEquals("bkash", withdrawal.method());
        assertEquals("01711111111", withdrawal.number());
        assertEquals(0, new BigDecimal("500").compareTo(withdrawal.amount()));
        assertEquals("Pending", withdrawal.status());
        // Confirming the success dialog finishes the Redeem screen.
        confirm();
        assertTrue(redeem.isFinishing());

        // A fresh screen loads the balance again, so seeing 1000 shows the server kept the
        // deduction.
        RedeemActivity again = redeem();
        assertEquals("1000", text(again, R.id.AmountText));
        tap(again, "History");
        Intent historyIntent = nextStarted(again);
        assertEquals(RedeemHistoryActivity.class.getName(), historyIntent.getComponent().getClassName());
        RedeemHistoryActivity history = start(RedeemHistoryActivity.class, historyIntent);
        View first = row(history, 0);
        assertEquals("#1", text(first, R.id.numb));
        assertEquals("bkash", text(first, R.id.Method_Name));
        assertEquals("500", text(first, R.id.RedeemAmountNo));
        assertEquals("Pending", text(first, R.id.StatusInfo));
        // The row shows the date the server stored with the withdrawal, compared exactly as
        // stored.
        assertEquals(withdrawal.date(), text(first, R.id.date));
        assertEquals(View.GONE, history.findViewById(R.id.NoRedeemDataFound).getVisibility());
    }

    @Test
    public void redeemOpensHelpSavingsAndAnEmptyHistory() {
        signIn("Free", 0);
        // A "help" extra of "false" hides the help button; without the extra the button shows, as
        // the redeem() screens show.
        RedeemActivity fromFreeHome = start(RedeemActivity.class, "help", "false");
        assertEquals(View.GONE, fromFreeHome.findViewById(R.id.CashOutHelp).getVisibility());

        RedeemActivity redeem = redeem();
        tap(redeem, "Help");
        Intent help = nextStarted(redeem);
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals("t.me", help.getData().getHost());
        tap(redeem, "Saving");
        assertEquals(Saving_Activity.class.getName(), opened(redeem));

        tap(redeem, "History");
        RedeemHistoryActivity history = start(RedeemHistoryActivity.class, nextStarted(redeem));
        // row() would wait forever on an empty list, so this waits only for the adapter and then
        // checks that the count is zero.
        RecyclerView list = history.findViewById(R.id.rv_leader);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, history.findViewById(R.id.NoRedeemDataFound).getVisibility());
    }

    // ---- 10. Savings ----

    @Test
    public void savingsShowsPlanStatesAndBuysAPlan() {
        BackendServer.User user = signIn("Gold", 10000);
        // Marks the 5k plan as bought on the server before the screen loads, so that tile shows
        // purchased and is disabled.
        user.savings.add("saving_5k");
        Saving_Activity saving = start(Saving_Activity.class);
        waitFor(() -> text(saving, R.id.text_saving_year_5k).equals("purchased"));
        assertEquals("5000 coins saved", text(saving, R.id.text_saving_coin_5k));
        assertFalse(saving.findViewById(R.id.linear_saving_coin_5k).isEnabled());
        assertEquals("Save", text(saving, R.id.text_saving_year_2k));

        click(saving, R.id.linear_saving_coin_2k);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Saving here?", shadowOf(ask).getMessage().toString());
        // A native confirmation dialog comes first, and its positive button sends the purchase.
        // The 2k plan costs 2000, so the balance of 10000 falls to 8000.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SweetAlertDialog done = sweet();
        assertEquals("2000 coins saved", done.getContentText());
        assertTrue(user.savings.contains("saving_2k"));
        assertEquals("8000", balance(user));

        confirm();
        // The 2k tile changes only after the dialog is confirmed and the update is delivered on
        // the looper, hence the wait.
        waitFor(() -> text(saving, R.id.text_saving_year_2k).equals("purchased"));
        assertEquals("2000 coins saved", text(saving, R.id.text_saving_coin_2k));
        assertFalse(saving.findViewById(R.id.linear_saving_coin_2k).isEnabled());
    }

    // ---- 11. Wallet ----

    @Test
    public void walletShowsTheBalanceAndOpensReloadWithdrawAndTransfer() {
        signIn("Free", 1500);
        // The wallet takes the balance from the user_amount extra, as home passes it, and shows it
        // unchanged.
        Redeem_Reload_Transfer_Activity wallet = start(Redeem_Reload_Transfer_Activity.class, "user_amount", "1500");
        assertEquals("1500", text(wallet, R.id.balance_view));
        tap(wallet, "Reload");
        assertEquals(Point_Reload_Activity.class.getName(), opened(wallet));
        tap(wallet, "Withdraw");
        assertEquals(RedeemActivity.class.getName(), opened(wallet));
        tap(wallet, "Transfer");
        assertEquals(Balance_Transfer_Activity.class.getName(), opened(wallet));
    }

    // ---- 12. Coin transfer ----

    @Test
    public void transferSendsCoinsToAnotherUser() {
        // The receiver is added directly on the server and never signed in, so the device stays
        // signed in as the sender.
        BackendServer.User receiver = server.addUser("Receiver", unique("receiver") + "@example.com");
        receiver.balance = BigDecimal.valueOf(50);
        BackendServer.User sender = signIn("Free", 1000);
        Balance_Transfer_Activity transfer = start(Balance_Transfer_Activity.class);
        setText(transfer, R.id.editText, receiver.id);
        setText(transfer, R.id.editText_Amount, "300");
        tap(transfer, "Send");

        SweetAlertDialog done = sweet();
        assertEquals("Good job!", done.getTitleText());
        // 300 coins move: the sender goes from 1000 to 700 and the receiver from 50 to 350.
        assertEquals("300 coins sent to Receiver", done.getContentText());
        assertEquals("700", balance(sender));
        assertEquals("350", balance(receiver));
        confirm();
        // Confirming opens home and finishes the transfer screen.
        assertEquals(MainActivity.class.getName(), opened(transfer));
        assertTrue(transfer.isFinishing());
    }

    // ---- 13. Coin reload ----

    @Test
    public void reloadRecordsTheCoinBuy() {
        BackendServer.User user = signIn("Free", 0);
        Point_Reload_Activity reload = start(Point_Reload_Activity.class);
        String transaction = unique("RELOAD");
        // text_coin_4 is the coin pack recorded with an amount of 500, and Nagad becomes the
        // method.
        click(reload, R.id.text_coin_4);
        click(reload, R.id.radio_nagad);
        setText(reload, R.id.editbox_submit_transationId, transaction);
        click(reload, R.id.button_submit);

        SweetAlertDialog done = sweet();
        assertEquals("Nice job!", done.getTitleText());
        BackendServer.Payment buy = paymentWith(server.coinBuys, transaction);
        assertNotNull(buy);
        assertEquals("Nagad", buy.method());
        assertEquals(0, new BigDecimal("500").compareTo(buy.amount()));
        assertEquals(user.name, buy.userName());
        assertEquals("Pending", buy.status());
        confirm();
        assertTrue(reload.isFinishing());
    }

    // ---- 14. Membership payment ----

    @Test
    public void paymentShowsAmountsCopiesAndSubmitsATransaction() {
        BackendServer.User user = signIn("Free", 0);
        // The address comes in as an extra, and Copy address must put exactly this text on the
        // clipboard.
        String address = "TClipCasUsdtTrc20Address000000000";
        Payment_Sent_Activity payment = start(Payment_Sent_Activity.class, "USDT", "50", "QR_CODE", "1", "address", address);
        assertEquals("50 $", text(payment, R.id.USDT_Text));
        // 50 USDT shows 4500 TK and 200 USDT shows 18000 TK; both match 90 TK per USDT.
        assertEquals("4500 TK", text(payment, R.id.BDT_Text));
        assertEquals(user.name, text(payment, R.id.UserNameID));
        // A QR_CODE of "1" picks the silver image and "3" the gold one, read back through the
        // drawable's resource ID.
        assertEquals(R.drawable.ic_silver_qr, qr(payment));
        Payment_Sent_Activity gold = start(Payment_Sent_Activity.class, "USDT", "200", "QR_CODE", "3", "address", address);
        assertEquals("18000 TK", text(gold, R.id.BDT_Text));
        assertEquals(R.drawable.ic_gold_qr, qr(gold));

        // Each copy button replaces the clipboard, so it is read right after each tap.
        tap(payment, "Copy address");
        assertEquals(address, clipboard(payment));
        tap(payment, "Copy name");
        assertEquals(user.name, clipboard(payment));
        tap(payment, "Copy Bkash");
        assertEquals("01700000000", clipboard(payment));

        tap(payment, "Tutorial");
        Intent tutorial = nextStarted(payment);
        assertEquals(Web_Inside_App_Activity.class.getName(), tutorial.getComponent().getClassName());
        assertEquals("https://www.youtube.com/watch?v=CGyEd0aKWZE", tutorial.getStringExtra("url"));

        String transaction = unique("PAY");
        Dialog form = openPaymentForm(payment);
        assertEquals("User Name : " + user.name, text(form, R.id.UserID));
        // Spinner position 3 sets the method to Bkash, and the stored payment must carry the same
        // method.
        select(form, 3);
        assertEquals("Bkash", text(form, R.id.PaymentMethod));
        setText(form, R.id.TransactionIdBox, transaction);
        click(form, R.id.SubmitButton);
        assertEquals("Transaction ID submitted", sweet().getContentText());
        BackendServer.Payment sent = paymentWith(server.payments, transaction);
        assertNotNull(sent);
        assertEquals("Bkash", sent.method());
        // The stored amount is the USDT extra, 50, not the TK figure.
        assertEquals(0, new BigDecimal("50").compareTo(sent.amount()));
        assertEquals(user.name, sent.userName());
        confirm();
        assertTrue(payment.isFinishing());
    }

    private static int qr(Activity payment) {
        // Gives the resource ID the QR image's drawable was created from, so images are compared
        // by resource.
        return shadowOf(((ImageView) payment.findViewById(R.id.QR_CODE_Image)).getDrawable()).getCreatedFromResId();
    }

    private static Dialog openPaymentForm(Payment_Sent_Activity payment) {
        tap(payment, "Submit");
        Dialog form = dialog();
        // Checks that the latest dialog is the transaction form and not some other dialog.
        assertNotNull(form.findViewById(R.id.TransactionIdBox));
        return form;
    }

    // ---- rules ----

    @Test
    public void withdrawalLargerThanTheBalanceIsRefused() {
        BackendServer.User user = signIn("Gold", 300);
        // 500 against a balance of 300 is refused: nothing is deducted and no withdrawal is
        // stored.
        SweetAlertDialog refused = withdraw(redeem(), 1, "01722222222");
        assertEquals("Opps", refused.getTitleText());
        assertEquals("Insufficient balance", refused.getContentText());
        assertEquals("300", balance(user));
        assertTrue(user.withdrawals.isEmpty());
    }

    @Test
    public void aLostConnectionFreesRedeem() {
        BackendServer.User user = signIn("Gold", 1500);
        RedeemActivity redeem = redeem();
        // Stops the backend; startBackend starts it again before the next test.
        serverDown();
        submitWithdrawal(redeem, 1, "01733333333");
        // The wait ends when the screen's progressDialog closes, which means the failed request
        // has been handled; the toast starts with Volley's error class name.
        waitFor(() -> !redeem.messageDialouge.progressDialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("com.android.volley.NoConnectionError"));

        // Opening Redeem with no server fails the balance load, shown as the toast "error"; the
        // balance on the server stays 1500.
        RedeemActivity offline = start(RedeemActivity.class);
        waitFor(() -> !offline.messageDialouge.progressDialog.isShowing());
        assertEquals("error", ShadowToast.getTextOfLatestToast());
        assertEquals("1500", balance(user));
    }

    @Test
    public void redeemNeedsAMethodAndANumber() {
        BackendServer.User user = signIn("Gold", 1500);
        RedeemActivity redeem = redeem();
        tap(redeem, "Redeem");
        Dialog method = dialog();
        // Next with no method chosen shows a toast and leaves the chooser as the latest dialog.
        click(method, R.id.NextButton);
        assertEquals("Select any one method", ShadowToast.getTextOfLatestToast());
        assertEquals(method, dialog());

        click(method, R.id.Rocket_RadioButton);
        click(method, R.id.NextButton);
        Dialog form = dialog();
        assertEquals("rocket", text(form, R.id.MethodName));
        // An empty number puts "Empty Box" on the box, keeps the form open, and changes nothing on
        // the server.
        click(form, R.id.SubmitRedeemButton);
        assertEquals("Empty Box", error(form, R.id.nameBox));
        assertEquals(form, dialog());
        assertTrue(user.withdrawals.isEmpty());
        assertEquals("1500", balance(user));
    }

    @Test
    public void transferNeedsAReceiverOtherThanOneselfAndAnAmount() {
        // The checks come in this order: a missing receiver, the sender's own ID, then a missing
        // amount, and each sets an error on its box.
        BackendServer.User sender = signIn("Free", 100);
        Balance_Transfer_Activity transfer = start(Balance_Transfer_Activity.class);
        setText(transfer, R.id.editText_Amount, "10");
        tap(transfer, "Send");
        assertEquals("Type User Id", error(transfer, R.id.editText));

        setText(transfer, R.id.editText, sender.id);
        tap(transfer, "Send");
        assertEquals("Type Others User Id", error(transfer, R.id.editText));

        BackendServer.User receiver = server.addUser("Receiver", unique("r") + "@example.com");
        setText(transfer, R.id.editText, receiver.id);
        setText(transfer, R.id.editText_Amount, "");
        tap(transfer, "Send");
        assertEquals("Type Amount", error(transfer, R.id.editText_Amount));
        // None of the three refusals opens any dialog.
        assertNull(dialog());
    }

    @Test
    public void transferToNoOneOrBeyondTheBalanceIsRefused() {
        BackendServer.User receiver = server.addUser("Receiver", unique("r") + "@example.com");
        BackendServer.User sender = signIn("Free", 100);
        Balance_Transfer_Activity transfer = start(Balance_Transfer_Activity.class);
        // An ID with no user behind it passes the box checks and is refused in a SweetAlertDialog
        // instead.
        setText(transfer, R.id.editText, "no-such-user");
        setText(transfer, R.id.editText_Amount, "10");
        tap(transfer, "Send");
        SweetAlertDialog refused = sweet();
        assertEquals("Opps!", refused.getTitleText());
        assertEquals("No user with this ID", refused.getContentText());
        confirm();

        setText(transfer, R.id.editText, receiver.id);
        // 101 is one more than the balance of 100, so both balances stay as they were and no
        // screen opens.
        setText(transfer, R.id.editText_Amount, "101");
        tap(transfer, "Send");
        assertEquals("Insufficient balance", sweet().getContentText());
        assertEquals("100", balance(sender));
        assertEquals("0", balance(receiver));
        assertNull(nextStarted(transfer));
    }

    @Test
    public void reloadNeedsACoinAnAccountAndATransactionId() {
        signIn("Free", 0);
        Point_Reload_Activity reload = start(Point_Reload_Activity.class);
        // The checks come in this order: coin, account, then transaction ID. The first two report
        // by toast and the last by a box error.
        click(reload, R.id.button_submit);
        assertEquals("please select coin", ShadowToast.getTextOfLatestToast());
        click(reload, R.id.text_coin_1);
        click(reload, R.id.button_submit);
        assertEquals("please select account", ShadowToast.getTextOfLatestToast());
        click(reload, R.id.radio_bkash);
        click(reload, R.id.button_submit);
        assertEquals("Type Transaction ID", error(reload, R.id.editbox_submit_transationId));
        assertNull(dialog());
    }

    @Test
    public void paymentNeedsATransactionId() {
        signIn("Free", 0);
        Payment_Sent_Activity payment = start(Payment_Sent_Activity.class, "USDT", "100", "QR_CODE", "2", "address", "T1");
        Dialog form = openPaymentForm(payment);
        // Submitting with an empty box sets an error and keeps the form as the latest dialog.
        click(form, R.id.SubmitButton);
        assertEquals("Input Transaction ID", error(form, R.id.TransactionIdBox));
        assertEquals(form, dialog());
    }

    @Test
    public void aTransactionIdSubmittedTwiceIsRefused() {
        signIn("Free", 0);
        String transaction = unique("TWICE");
        Payment_Sent_Activity first = start(Payment_Sent_Activity.class, "USDT", "150", "QR_CODE", "3", "address", "T1");
        Dialog form = openPaymentForm(first);
        setText(form, R.id.TransactionIdBox, transaction);
        click(form, R.id.SubmitButton);
        assertEquals("Nice job!", sweet().getTitleText());
        confirm();

        // The second screen reuses the same transaction ID; the server keeps a single payment for
        // it and the second screen stays open.
        Payment_Sent_Activity second = start(Payment_Sent_Activity.class, "USDT", "150", "QR_CODE", "3", "address", "T1");
        form = openPaymentForm(second);
        setText(form, R.id.TransactionIdBox, transaction);
        click(form, R.id.SubmitButton);
        SweetAlertDialog refused = sweet();
        assertEquals("Opps...", refused.getTitleText());
        assertEquals("This transaction ID was already submitted", refused.getContentText());
        assertEquals(1, count(server.payments, transaction));
        assertFalse(second.isFinishing());
    }

    @Test
    public void aSavingsPlanTheBalanceCannotPayIsRefused() {
        // 1999 is one short of the 2000 the 2k plan costs, so the purchase is refused and neither
        // the balance nor the savings change.
        BackendServer.User user = signIn("Gold", 1999);
        Saving_Activity saving = start(Saving_Activity.class);
        // Waits for the screen's first dialog to close before a tile is tapped.
        waitFor(() -> !dialog().isShowing());
        click(saving, R.id.linear_saving_coin_2k);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SweetAlertDialog refused = sweet();
        assertEquals("Opps!", refused.getTitleText());
        assertEquals("Insufficient balance", refused.getContentText());
        assertEquals("1999", balance(user));
        assertTrue(user.savings.isEmpty());
        assertEquals("Save", text(saving, R.id.text_saving_year_2k));
    }
}
