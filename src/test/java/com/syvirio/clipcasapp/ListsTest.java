/*
 * Checks two lists the server keeps, as the screens render them: the leaderboard's first row and
 * the order of the earning history. Each test seeds the shared backend through signIn, opens the
 * screen, and reads rows through row(), which waits until the list's adapter has enough rows.
 */
package com.syvirio.clipcasapp;

import static org.junit.Assert.assertEquals;

import android.view.View;

import backend.BackendServer;

import java.math.BigDecimal;

import org.junit.Test;

/** Leaderboard and earning history: lists the server keeps. */
public class ListsTest extends Support {

    @Test
    public void leaderboardRanksUsersByBalance() {
        // The backend lives across tests and keeps every earlier user, so this user needs a
        // balance far above any other seeded one to land at row 0.
        BackendServer.User top = signIn("Free", 90000000);
        TopLevelActivity board = start(TopLevelActivity.class);
        View first = row(board, 0);
        assertEquals("#1", text(first, R.id.numb));
        assertEquals(top.name, text(first, R.id.firstUserName));
        assertEquals("90000000", text(first, R.id.firstUserAmounr));
    }

    @Test
    public void earningHistoryListsTheCreditedTasksNewestFirst() {
        BackendServer.User user = signIn("Gold", 0);
        // The two tasks are added oldest first, so finding WatchVideo at row 0 and Spin at row 1
        // shows the screen puts the newest entry on top.
        user.tasks.add(new BackendServer.TaskEntry("Spin", new BigDecimal("4"), "2026-12-16 10:00"));
        user.tasks.add(new BackendServer.TaskEntry("WatchVideo", new BigDecimal("4"), "2026-12-17 09:30"));
        TaskHistoryActivity history = start(TaskHistoryActivity.class);
        View newest = row(history, 0);
        assertEquals("WatchVideo", text(newest, R.id.titleid));
        assertEquals("4 TK", text(newest, R.id.AmountText));
        assertEquals("2026-12-17 09:30", text(newest, R.id.date));
        assertEquals("Spin", text(row(history, 1), R.id.titleid));
    }
}
