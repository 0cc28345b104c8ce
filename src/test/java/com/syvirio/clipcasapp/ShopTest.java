/*
 * Walks the shop path: the first offer card, the offer details, Buy now, the order form, and the
 * order placed on the backend. openFirstOffer checks each screen's text along the way. Each new
 * screen is built from the intent the previous screen queued, so the steps must run in this order.
 */
package com.syvirio.clipcasapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;

import backend.BackendServer;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.Map;

import org.junit.Test;

/** Shop: offers -> offer -> order form -> order placed. */
public class ShopTest extends Support {

    /**
     * The eight order-form boxes, in the order the form is expected to reject them while they are
     * empty.
     */
    private static final int[] BOXES = {R.id.box_name, R.id.box_phone, R.id.box_country, R.id.box_dividion,
            R.id.box_distric, R.id.box_police, R.id.box_union, R.id.box_house};

    private Product_purchase_Activity openFirstOffer() {
        HomeActivity shop = start(HomeActivity.class);
        click(row(shop, 0).findViewById(R.id.CardClickOffer));
        Intent offerIntent = nextStarted(shop);
        Offer_View_Activity offer = start(Offer_View_Activity.class, offerIntent);
        assertEquals("Smart Watch", text(offer, R.id.text_product_title));
        assertEquals("৳  2500", text(offer, R.id.text_product_price));
        assertEquals("Water resistant, 7 days battery.", text(offer, R.id.text_product_details));

        tap(offer, "Buy now");
        Product_purchase_Activity purchase = start(Product_purchase_Activity.class, nextStarted(offer));
        assertEquals("Price : 2500 ৳", text(purchase, R.id.text_product_price));
        return purchase;
    }

    @Test
    public void anOfferIsOrdered() {
        BackendServer.User user = signIn("Free", 0);
        Product_purchase_Activity purchase = openFirstOffer();
        for (int box : BOXES) setText(purchase, box, "x");
        // Orders from other tests stay on the shared server, so the list size before the click is
        // the index of this test's new order.
        int before = server.orders.size();
        click(purchase, R.id.confirm_order);
        waitFor(() -> dialog() instanceof SweetAlertDialog);

        assertEquals("Order placed for Smart Watch", ((SweetAlertDialog) dialog()).getContentText());
        Map<String, String> order = server.orders.get(before);
        assertEquals("2500", order.get("product_price"));
        assertEquals(user.id, order.get("android_id"));
    }

    @Test
    public void eachEmptyBoxIsRefusedBeforeSending() {
        signIn("Free", 0);
        Product_purchase_Activity purchase = openFirstOffer();
        int before = server.orders.size();
        // Each click must flag the next empty box in BOXES order, and that box is filled
        // afterwards. The last box is filled after its check with no further click, so no order is
        // ever sent and the count stays the same.
        for (int box : BOXES) {
            click(purchase, R.id.confirm_order);
            assertNotNull(((EditText) purchase.findViewById(box)).getError());
            setText(purchase, box, "x");
        }
        assertEquals(before, server.orders.size());
    }
}
