/* Stand-in replacement for the app's backend (its PHP endpoints): an in-memory HTTPS server for local runs and tests. */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {

    /** Membership labels; the index picks the task rate and the refer bonus. */
    static final String[] PACKAGES = {"Free", "Basic", "Silver", "Royal", "Gold", "Diamond"};
    static final int[] TASK_RATES = {0, 1, 2, 3, 4, 6};
    static final int[] REFER_BONUS = {0, 500, 1000, 1500, 2000, 2500};
    static final int[] SAVINGS = {2, 5, 10, 15, 25, 30, 100, 200, 300, 400, 500, 600};
    /** Per task: its name (count column = name + "_imp_count"), then its amount, limit and duration columns. */
    static final String[][] TASKS = {
            {"clipstone", "clipstone_video_amount", "clipstone_video_limit", "clipstone_duration"},
            {"mega_rewards", "mege_reward_amount", "mege_reward_limit", "mega_rewards_duration"},
            {"spin", "spin_amount", "spin_limit", "spin_duration"},
            {"survey", "survey_amount", "survey_limit", "survey_duration"},
            {"watch_video", "watch_video_amount", "watch_video_limit", "watch_video_duration"}};
    static final String[] ORDER_FIELDS = {"name", "phone", "country", "dividion", "distric", "police", "union",
            "house", "product_price", "product_title", "android_id", "user_name"};
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    public static class User {
        public final String id;
        public final String name;
        public final String email;
        public String membership = "Free";
        public BigDecimal balance = BigDecimal.ZERO;
        public final List<TaskEntry> tasks = new ArrayList<>();
        public final List<Withdrawal> withdrawals = new ArrayList<>();
        public final List<String> savings = new ArrayList<>();
        /** Task counts keyed "task_table/count_column", e.g. "task_data_gold/spin_imp_count". */
        public final Map<String, Count> counts = new HashMap<>();
        public String referredBy;

        User(String id, String name, String email) {
            this.id = id;
            this.name = name;
            this.email = email;
        }

        public Count count(String table, String column) {
            return counts.computeIfAbsent(table + "/" + column, k -> new Count());
        }
    }

    public static class Count {
        public int count;
        /** Epoch millis when the limit was reached, 0 while below it. */
        public long limitReachedAt;
    }

    public record TaskEntry(String taskName, BigDecimal amount, String date) {}

    public record Withdrawal(String method, String number, BigDecimal amount, String status, String date) {}

    public record Payment(String userName, String method, BigDecimal amount, String transactionId, String status, String date) {}

    public final Map<String, User> users = new LinkedHashMap<>();
    /** Admin tables by name, e.g. "admin_gold_membership": column -> value. */
    public final Map<String, Map<String, BigDecimal>> adminTables = new HashMap<>();
    public final List<Map<String, String>> orders = new ArrayList<>();
    public final List<Payment> payments = new ArrayList<>();
    public final List<Payment> coinBuys = new ArrayList<>();
    public final List<Map<String, Object>> products = List.of(
            product(1, "Smart Watch", "https://example.com/shop/smart-watch"),
            product(2, "Wireless Earbuds", "https://example.com/shop/earbuds"),
            product(3, "Power Bank", "https://example.com/shop/power-bank"),
            product(4, "Backpack", "https://example.com/shop/backpack"));
    public final List<Map<String, Object>> offers = List.of(
            offer(1, "Smart Watch", "2500", "Water resistant, 7 days battery."),
            offer(2, "Wireless Earbuds", "1800", "Noise cancelling, charging case included."),
            offer(3, "Power Bank", "1200", "10000 mAh, two USB ports."));

    private final HttpsServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private int nextId = 1000;

    private BackendServer(HttpsServer server) {
        this.server = server;
        for (int i = 0; i < PACKAGES.length; i++) {
            Map<String, BigDecimal> table = new HashMap<>();
            for (String[] task : TASKS) {
                boolean freeTask = task[0].equals("watch_video") || task[0].equals("survey");
                table.put(task[1], i > 0 ? BigDecimal.valueOf(TASK_RATES[i]) : freeTask ? new BigDecimal("0.5") : BigDecimal.ZERO);
                table.put(task[2], BigDecimal.valueOf(i > 0 ? 20 : freeTask ? 10 : 0));
                table.put(task[3], BigDecimal.valueOf(24));
            }
            adminTables.put(adminTable(PACKAGES[i]), table);
        }
        User member = addUser("Paid Member", "member@example.com");
        member.membership = "Gold";
        member.balance = BigDecimal.valueOf(5000);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        start(port);
        System.out.println("Backend stand-in listening on https://127.0.0.1:" + port);
    }

    /** Serves HTTPS on 127.0.0.1:port with the key in the keystore named by javax.net.ssl.trustStore. */
    public static BackendServer start(int port) throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        BackendServer backend = new BackendServer(https);
        https.createContext("/", backend::exchange);
        https.setExecutor(backend.executor);
        https.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    public synchronized User user(String id) {
        return users.get(id);
    }

    /** Signs up a Free member with balance 0, or returns the member who has this email. */
    public synchronized User addUser(String name, String email) {
        for (User user : users.values()) {
            if (user.email.equalsIgnoreCase(email)) return user;
        }
        User user = new User(String.valueOf(nextId++), name, email);
        users.put(user.id, user);
        return user;
    }

    private void exchange(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.php$", "");
        String body = answer(name, Form.parse(new String(exchange.getRequestBody().readAllBytes(), UTF_8)));
        int status = body == null ? 404 : 200;
        byte[] bytes = (body == null ? obj(map("message", "Unknown endpoint: " + name)) : body).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The JSON answer of one endpoint, or null when there is no such endpoint. */
    synchronized String answer(String endpoint, Form f) {
        return switch (endpoint) {
            case "login" -> login(f);
            case "extra_data_get" -> extraData(f);
            case "free_home_data_get" -> freeHome(f);
            case "paid_all_work_data_get" -> workData(f);
            case "paid_all_amount_add" -> amountAdd(f);
            case "product_data_get" -> array(products.stream());
            case "offer_data_get" -> array(offers.stream());
            case "transfer_coin" -> transfer(f);
            case "withdraw_data_store" -> withdraw(f);
            case "payment_sent" -> payment(f, payments);
            case "payment_sent_coin_buy" -> payment(f, coinBuys);
            case "product_confirm_order" -> order(f);
            case "add_all_game_coin_database" -> gameWin(f);
            case "reduce_game_coin_databse" -> gameBet(f);
            case "saving_data_get" -> savingData(f);
            case "saving_database" -> saving(f);
            case "leaderboard" -> leaderboard();
            case "task_history" -> taskHistory(f);
            case "redeem_history" -> redeemHistory(f);
            case "refer_submit" -> refer(f);
            default -> null;
        };
    }

    private String login(Form f) {
        String name = f.get("user_name"), email = f.get("user_email");
        if (name.isEmpty() || email.isEmpty()) return obj(map("success", false, "message", "Enter your name and email"));
        User user = addUser(name, email);
        return obj(map("success", true, "user_id", user.id, "user_name", user.name, "user_email", user.email));
    }

    private String extraData(Form f) {
        User user = users.get(f.get("android_id"));
        if (user == null) return obj(map("error", true, "message", "Unknown user"));
        boolean free = user.membership.equals("Free");
        return obj(map("error", false, "android_amount", user.balance, "Membership_name", taskTable(user.membership),
                "Admin", adminTable(user.membership), "Membership_Short", user.membership,
                "url", free ? "" : "https://api.example/course/" + user.membership.toLowerCase(Locale.ROOT)));
    }

    private String freeHome(Form f) {
        User user = users.get(f.get("android_id"));
        if (user == null) return obj(map("success", false, "message", "Unknown user"));
        return obj(map("success", true, "android_amount", user.balance));
    }

    private String workData(Form f) {
        User user = users.get(f.get("android_id"));
        Map<String, BigDecimal> admin = adminTables.get(f.get("admin"));
        String table = f.get("membership");
        if (user == null || admin == null || !isTaskTable(table)) return obj(map("message", "Unknown user or membership"));
        Map<String, Object> answer = new LinkedHashMap<>();
        for (String[] task : TASKS) {
            int limit = admin.get(task[2]).intValue(), hours = admin.get(task[3]).intValue();
            Count count = current(user, table, task[0] + "_imp_count", limit, hours);
            boolean open = count.count < limit;
            answer.put("error_" + task[0], open);
            if (!open) answer.put("message_" + task[0], limitMessage(limit, hours));
            answer.put("android_" + task[0] + "_imp_count", count.count);
            answer.put("android_" + task[2], limit);
            answer.put(task[1], admin.get(task[1]));
        }
        return obj(answer);
    }

    private String amountAdd(Form f) {
        User user = users.get(f.get("android_id"));
        Map<String, BigDecimal> admin = adminTables.getOrDefault(f.get("admin"), Map.of());
        String table = f.get("membership"), column = f.get("task_name");
        BigDecimal amount = admin.get(f.get("task_amount")), limit = admin.get(f.get("task_limit")), hours = admin.get(f.get("task_duration"));
        boolean known = Arrays.stream(TASKS).anyMatch(task -> column.equals(task[0] + "_imp_count"));
        if (user == null || !isTaskTable(table) || !known || amount == null || limit == null || hours == null) {
            return obj(map("error", false, "timer", false, "message", "Unknown user, table or column"));
        }
        Count count = current(user, table, column, limit.intValue(), hours.intValue());
        if (count.count < limit.intValue()) {
            count.count++;
            user.balance = user.balance.add(amount);
            user.tasks.add(new TaskEntry(f.get("task_name_short"), amount, LocalDateTime.now().format(DATE)));
            if (count.count >= limit.intValue()) count.limitReachedAt = System.currentTimeMillis();
        }
        boolean timer = count.count >= limit.intValue();
        Map<String, Object> answer = map("error", true, "value", count.count, "limit", limit.intValue(), "timer", timer);
        if (timer) answer.put(f.get("code"), limitMessage(limit.intValue(), hours.intValue()));
        return obj(answer);
    }

    private String transfer(Form f) {
        User sender = users.get(f.get("user_ID")), receiver = users.get(f.get("sender_id"));
        BigDecimal amount = amount(f.get("send_amount"));
        String error = receiver == null ? "No user with this ID"
                : receiver == sender ? "You cannot send coins to yourself"
                : shortOf(sender, amount);
        if (error != null) return obj(map("success", false, "message", error));
        sender.balance = sender.balance.subtract(amount);
        receiver.balance = receiver.balance.add(amount);
        return obj(map("success", true, "message", plain(amount) + " coins sent to " + receiver.name));
    }

    private String withdraw(Form f) {
        User user = users.get(f.get("android_id"));
        BigDecimal amount = amount(f.get("SelectAmount"));
        String error = shortOf(user, amount);
        if (error != null) return obj(map("error", false, "message", error));
        user.balance = user.balance.subtract(amount);
        user.withdrawals.add(new Withdrawal(f.get("android_method"), f.get("android_method_no"), amount, "Pending",
                LocalDateTime.now().format(DATE)));
        return obj(map("error", true, "message", "Withdrawal of " + plain(amount) + " TK requested"));
    }

    private String payment(Form f, List<Payment> submitted) {
        String transaction = f.get("transactio_id");
        BigDecimal amount = amount(f.get("payment_amount"));
        String error = transaction.isEmpty() ? "Enter the transaction ID"
                : amount == null ? "Invalid amount"
                : submitted.stream().anyMatch(p -> p.transactionId().equals(transaction)) ? "This transaction ID was already submitted"
                : null;
        if (error != null) return obj(map("error", false, "message", error));
        submitted.add(new Payment(f.get("android_id"), f.get("method_name"), amount, transaction, "Pending",
                LocalDateTime.now().format(DATE)));
        return obj(map("error", true, "message", "Transaction ID submitted"));
    }

    private String order(Form f) {
        Map<String, String> order = new LinkedHashMap<>();
        for (String field : ORDER_FIELDS) {
            if (f.get(field).isEmpty()) return obj(map("success", false, "message", "Please fill in " + field));
            order.put(field, f.get(field));
        }
        if (amount(order.get("product_price")) == null) return obj(map("success", false, "message", "Invalid price"));
        orders.add(order);
        return obj(map("success", true, "message", "Order placed for " + order.get("product_title")));
    }

    private String gameWin(Form f) {
        User user = users.get(f.get("android_id"));
        BigDecimal amount = amount(f.get("user_win_amount"));
        if (user == null || amount == null) return obj(map("success", false, "user_amount", user == null ? BigDecimal.ZERO : user.balance));
        user.balance = user.balance.add(amount);
        return obj(map("success", true, "user_amount", user.balance));
    }

    private String gameBet(Form f) {
        User user = users.get(f.get("android_id"));
        BigDecimal amount = amount(f.get("user_bet_amount"));
        if (shortOf(user, amount) != null) return obj(map("success", false, "user_amount", user == null ? BigDecimal.ZERO : user.balance));
        user.balance = user.balance.subtract(amount);
        return obj(map("success", true, "user_amount", user.balance));
    }

    private String savingData(Form f) {
        User user = users.get(f.get("user_ID"));
        Map<String, Object> answer = new LinkedHashMap<>();
        for (int n : SAVINGS) {
            boolean bought = user != null && user.savings.contains("saving_" + n + "k");
            answer.put("success_" + n + "k", !bought);
            answer.put("message_" + n + "k", bought ? n * 1000 + " coins saved" : "0");
        }
        return obj(answer);
    }

    private String saving(Form f) {
        User user = users.get(f.get("user_ID"));
        String plan = f.get("saving_coin");
        int n = IntStream.of(SAVINGS).filter(k -> plan.equals("saving_" + k + "k")).findFirst().orElse(0);
        BigDecimal cost = BigDecimal.valueOf(n * 1000L);
        String error = n == 0 ? "Unknown saving plan"
                : user != null && user.savings.contains(plan) ? "You already saved in this plan"
                : shortOf(user, cost);
        if (error != null) return obj(map("success", false, "message", error));
        user.balance = user.balance.subtract(cost);
        user.savings.add(plan);
        return obj(map("success", true, "message", plain(cost) + " coins saved"));
    }

    private String leaderboard() {
        return array(users.values().stream().sorted(Comparator.comparing((User u) -> u.balance).reversed()).limit(50)
                .map(u -> map("user_id", u.id, "user_name", u.name, "user_amount", u.balance)));
    }

    private String refer(Form f) {
        User user = users.get(f.get("android_id")), referrer = users.get(f.get("refer_code"));
        int level = Arrays.asList(PACKAGES).indexOf(f.get("package"));
        String error = user == null ? "Unknown user"
                : user.referredBy != null ? "You already submitted a refer code"
                : referrer == null ? "No user with this refer code"
                : referrer == user ? "You cannot refer yourself"
                : level < 1 ? "No refer bonus for this package"
                : null;
        if (error != null) return obj(map("success", false, "message", error));
        BigDecimal bonus = BigDecimal.valueOf(REFER_BONUS[level]);
        referrer.balance = referrer.balance.add(bonus);
        user.referredBy = referrer.id;
        return obj(map("success", true, "message", referrer.name + " got a refer bonus of " + plain(bonus) + " TK"));
    }

    private String taskHistory(Form f) {
        User user = users.get(f.get("android_id"));
        return array(newestFirst(user == null ? List.<TaskEntry>of() : user.tasks)
                .map(t -> map("task_name", t.taskName(), "amount", t.amount(), "date", t.date())));
    }

    private String redeemHistory(Form f) {
        User user = users.get(f.get("android_id"));
        return array(newestFirst(user == null ? List.<Withdrawal>of() : user.withdrawals)
                .map(w -> map("method", w.method(), "number", w.number(), "amount", w.amount(), "status", w.status(), "date", w.date())));
    }

    /** The user's count, started again at 0 once the duration has passed since the limit was reached. */
    private static Count current(User user, String table, String column, int limit, int hours) {
        Count count = user.count(table, column);
        if (count.count >= limit && count.limitReachedAt > 0
                && System.currentTimeMillis() - count.limitReachedAt >= hours * 3_600_000L) {
            count.count = 0;
            count.limitReachedAt = 0;
        }
        return count;
    }

    private static String limitMessage(int limit, int hours) {
        return limit == 0 ? "Not available" : "Limit reached, come back in " + hours + " hours";
    }

    /** Why the user cannot pay the amount, or null when they can. */
    private static String shortOf(User user, BigDecimal amount) {
        return user == null ? "Unknown user"
                : amount == null ? "Invalid amount"
                : amount.compareTo(user.balance) > 0 ? "Insufficient balance"
                : null;
    }

    private static String taskTable(String membership) {
        return "task_data_" + membership.toLowerCase(Locale.ROOT);
    }

    private static String adminTable(String membership) {
        return "admin_" + membership.toLowerCase(Locale.ROOT) + "_membership";
    }

    private static boolean isTaskTable(String table) {
        return Arrays.stream(PACKAGES).anyMatch(p -> taskTable(p).equals(table));
    }

    /** A positive number, or null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text);
            return amount.signum() > 0 ? amount : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, Object> product(int id, String title, String website) {
        return map("id", id, "title", title, "website_url", website, "image_url", "https://api.example/images/product" + id + ".png");
    }

    private static Map<String, Object> offer(int id, String title, String price, String details) {
        return map("id", id, "title", title, "price", price, "image_url", "https://api.example/images/offer" + id + ".png",
                "offer_details", details);
    }

    private static <T> Stream<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy.stream();
    }

    // --- form reading and JSON writing ---

    record Form(Map<String, String> fields) {
        static Form parse(String body) {
            Map<String, String> fields = new HashMap<>();
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) fields.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
            return new Form(fields);
        }

        /** The trimmed field, "" when absent. */
        String get(String name) {
            return fields.getOrDefault(name, "").trim();
        }
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    static String array(Stream<Map<String, Object>> rows) {
        return rows.map(BackendServer::obj).collect(Collectors.joining(",", "[", "]"));
    }

    static String obj(Map<String, Object> map) {
        return map.entrySet().stream().map(e -> quote(e.getKey()) + ":" + value(e.getValue()))
                .collect(Collectors.joining(",", "{", "}"));
    }

    /** Strings and amounts are quoted (amounts without trailing zeros); booleans and counts are written bare. */
    static String value(Object value) {
        if (value instanceof BigDecimal amount) return quote(plain(amount));
        if (value instanceof String text) return quote(text);
        return String.valueOf(value);
    }

    static String plain(BigDecimal amount) {
        return amount.stripTrailingZeros().toPlainString();
    }

    static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.append('"').toString();
    }
}
