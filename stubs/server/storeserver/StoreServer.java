/* Stand-in for the store's server (the shop's backend with its mobile API), which can't be had here:
 * a small HTTP server on 127.0.0.1 that answers the app's requests. It keeps its state in memory,
 * seeded from store-data.json beside this file, and computes each answer from the request and that
 * state. Paths follow the app's connection layer (ApiEndpoints), JSON keys the models' @SerializedName
 * keys, and every answer carries the common BaseResponse fields.
 * Tests: StoreServer server = StoreServer.start(); ... server.stop();
 * Alone: java storeserver.StoreServer [port] (default 8069). */
package storeserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StoreServer {

    /** The port the app's base_url setting names (http://127.0.0.1:8069/). */
    public static final int DEFAULT_PORT = 8069;

    /** Answers one request: a JsonObject (sent as JSON) or a byte[] (sent as a PNG image). */
    interface Handler {
        Object answer(Call call);
    }

    /** One request: its path parameters, JSON body and the customer its Authorization token names. */
    static class Call {
        final String verb;
        final String path;
        final Map<String, String> params = new HashMap<>();
        JsonObject body = new JsonObject();
        /** The login in the token; null when no token came (guest), empty when the token can't be read. */
        String login;
        /** The customer whose login and password the token holds; null for guests and wrong tokens. */
        JsonObject customer;

        Call(String verb, String path) {
            this.verb = verb;
            this.path = path;
        }

        String param(String name) {
            return params.get(name);
        }

        String text(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
        }

        boolean flag(String key) {
            JsonElement e = body.get(key);
            return e != null && !e.isJsonNull() && e.getAsBoolean();
        }
    }

    private static class Route {
        final String verb;
        final String[] parts;
        final Handler handler;

        Route(String verb, String pattern, Handler handler) {
            this.verb = verb;
            this.parts = pattern.split("/");
            this.handler = handler;
        }

        /** Fills the call's path parameters ({name} segments) when the path fits this route. */
        boolean matches(Call call) {
            String[] given = call.path.split("/");
            if (!verb.equals(call.verb) || given.length != parts.length) {
                return false;
            }
            Map<String, String> found = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    found.put(parts[i].substring(1, parts[i].length() - 1), given[i]);
                } else if (!parts[i].equals(given[i])) {
                    return false;
                }
            }
            call.params.putAll(found);
            return true;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    /** The whole state: the seed data, changed as the app asks. */
    private final JsonObject data;
    private boolean verbose;
    /** The pictures customers have sent (POST /api/account/save), by file name under /images/uploads/. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** How many requests each path has had, so a test can tell that the app asked again. */
    private final Map<String, Integer> requestCounts = new HashMap<>();
    /** The last push token a device sent (POST /api/fcm), or null. */
    private String fcmToken;

    private StoreServer(int port) throws IOException {
        data = loadSeedData();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);

        // The endpoints: one line each; the answer methods are below.
        on("GET", "/api/homepage", this::homePage);
        on("POST", "/api/signup", this::signUp);
        on("GET", "/api/login", this::login);
        on("GET", "/api/countries", this::countries);
        on("GET", "/api/terms", this::terms);
        on("POST", "/api/resetpassword", this::resetPassword);
        on("GET", "/api/logout", this::logout);
        on("POST", "/api/search", this::search);
        on("GET", "/images/{name}", call -> Png.plain(call.param("name")));
        on("GET", "/api/product/{id}", this::productDetail);
        on("POST", "/api/cart/add", this::addToBag);
        on("GET", "/api/cart", this::bag);
        on("DELETE", "/api/cart", this::emptyBag);
        on("PUT", "/api/cart/{id}", this::setBagQuantity);
        on("DELETE", "/api/cart/{id}", this::removeFromBag);
        on("POST", "/api/wishlist/add", this::addToWishlist);
        on("DELETE", "/api/wishlist/{id}", this::removeFromWishlist);
        on("GET", "/api/product/{id}/reviews", this::productReviews);
        on("POST", "/api/review/like", call -> likeReview(call, "reviews"));
        on("POST", "/api/review/add", this::addReview);
        on("GET", "/api/account/info", this::accountInfo);
        on("POST", "/api/account/save", this::saveAccount);
        on("GET", "/images/uploads/{name}", this::uploadedImage);
        on("GET", "/api/account/notification", this::sendVerification);
        on("POST", "/api/account/deactivate", this::deactivate);
        on("GET", "/api/account/datarequest", this::dataRequest);
        on("GET", "/api/account/data/{id}", this::personalData);
        on("POST", "/api/orders", this::orders);
        on("GET", "/api/order/{id}", this::orderDetail);
        on("GET", "/api/wishlist", this::wishlist);
        on("POST", "/api/wishlist/tocart", this::wishlistToBag);
        on("POST", "/api/addresses", this::addresses);
        on("POST", "/api/address/add", this::addAddress);
        on("GET", "/api/address/{id}", this::addressForm);
        on("POST", "/api/address/{id}", this::saveAddress);
        on("DELETE", "/api/address/{id}", this::deleteAddress);
        on("POST", "/api/address/default-shipping/{id}", this::setDefaultShipping);
        on("GET", "/api/shipping/methods", this::shippingMethods);
        on("GET", "/api/payment/acquirers", this::paymentAcquirers);
        on("GET", "/api/order/review/{shippingId}/{acquirerId}", this::orderReview);
        on("POST", "/api/order/place", this::placeOrder);
        on("GET", "/api/notifications", this::notifications);
        on("POST", "/api/notifications/{id}", this::setNotificationRead);
        on("DELETE", "/api/notifications/{id}", this::deleteNotification);
        on("POST", "/api/fcm", this::saveFcmToken);
        on("GET", "/api/marketplace/seller/{id}", this::sellerProfile);
        on("GET", "/api/marketplace/landing", this::marketplaceLanding);
        on("POST", "/api/marketplace/review/like", call -> likeReview(call, "sellerReviews"));
        on("POST", "/api/marketplace/seller/{id}/review", this::addSellerReview);
        on("POST", "/api/marketplace/becomeseller", this::becomeSeller);
        on("POST", "/api/marketplace/asktoadmin", this::askToAdmin);
        on("GET", "/api/marketplace/dashboard", this::sellerDashboard);
        on("POST", "/api/marketplace/orders", this::sellerOrders);
        on("POST", "/api/marketplace/products", this::sellerProducts);
    }

    /** Starts a stand-in with fresh seed data on 127.0.0.1 at the given port (0: any free port). */
    public static StoreServer start(int port) throws IOException {
        StoreServer server = new StoreServer(port);
        server.http.start();
        return server;
    }

    /** Starts a stand-in at the port the app calls (8069). */
    public static StoreServer start() throws IOException {
        return start(DEFAULT_PORT);
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address the app reaches it at, e.g. "http://127.0.0.1:8069/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** How many requests the path has had so far; for tests to check. */
    public synchronized int requests(String path) {
        return requestCounts.getOrDefault(path, 0);
    }

    /** A copy of the stored customer with this email (any case), or null; for tests to check. */
    public synchronized JsonObject customer(String email) {
        JsonObject c = customerByEmail(email);
        return c == null ? null : c.deepCopy();
    }

    /** A copy of the stored review with this id (its likes and dislikes: customer ids), or null; for tests to check. */
    public synchronized JsonObject review(int id) {
        JsonObject r = find(data.getAsJsonArray("reviews"), "id", String.valueOf(id));
        return r == null ? null : r.deepCopy();
    }

    /** A copy of the stored notification with this id (its read state), or null when there is none (deleted); for tests to check. */
    public synchronized JsonObject notification(String id) {
        JsonObject n = find(data.getAsJsonArray("notifications"), "id", id);
        return n == null ? null : n.deepCopy();
    }

    /** The last push token a device sent, or null; for tests to check. */
    public synchronized String fcmToken() {
        return fcmToken;
    }

    /** The server has prepared the customer's personal data file (a job run apart from the app's calls). */
    public synchronized void dataReady(String email) {
        JsonObject c = customerByEmail(email);
        c.getAsJsonObject("dataRequest").addProperty("ready", true);
        c.getAsJsonObject("dataRequest").addProperty("url", "/api/account/data/" + c.get("customerId").getAsString());
    }

    public static void main(String[] args) throws IOException {
        StoreServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        server.verbose = true;
        System.out.println("Store server stand-in listening on " + server.baseUrl() + " (Ctrl+C stops it)");
    }

    private void on(String verb, String pattern, Handler handler) {
        routes.add(new Route(verb, pattern, handler));
    }

    //region answers

    private Object homePage(Call call) {
        JsonObject answer = answer(call, true, "");
        for (Map.Entry<String, JsonElement> setting : data.getAsJsonObject("settings").entrySet()) {
            answer.add(setting.getKey(), setting.getValue().deepCopy());
        }
        answer.add("bannerImages", data.get("banners").deepCopy());
        JsonArray featured = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("featuredCategories")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            JsonObject category = category(data.getAsJsonArray("categories"), item.get("categoryId").getAsString());
            item.addProperty("categoryName", category == null ? "" : category.get("name").getAsString());
            featured.add(item);
        }
        answer.add("featuredCategories", featured);
        JsonArray sliders = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("productSliders")) {
            JsonObject slider = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("title", slider.get("title").getAsString());
            item.addProperty("sliderMode", slider.get("sliderMode").getAsString());
            item.addProperty("url", "/api/sliders/" + slider.get("id").getAsString());
            JsonArray products = new JsonArray();
            for (JsonElement id : slider.getAsJsonArray("productIds")) {
                JsonObject product = product(id.getAsString());
                if (product != null) {
                    products.add(productData(call, product));
                }
            }
            item.add("products", products);
            sliders.add(item);
        }
        answer.add("productSliders", sliders);
        answer.add("categories", data.get("categories").deepCopy());
        answer.add("languageMap", data.get("languageMap").deepCopy());
        return answer;
    }

    private Object signUp(Call call) {
        String name = call.text("name");
        String email = call.text("email").toLowerCase(Locale.ROOT);
        String password = call.text("password");
        if (name.isEmpty() || !email.contains("@") || password.isEmpty()) {
            return answer(call, false, "Please give your name, a valid email and a password.");
        }
        if (customerByEmail(email) != null) {
            return answer(call, false, "An account with the email " + email + " already exists.");
        }
        JsonObject customer = new JsonObject();
        customer.addProperty("customerId", nextId(data.getAsJsonArray("customers"), "customerId"));
        customer.addProperty("name", name);
        customer.addProperty("email", email);
        customer.addProperty("password", password);
        customer.addProperty("socialLogin", call.flag("socialLogin"));
        customer.addProperty("profileImage", "");
        customer.addProperty("emailVerified", false);
        customer.addProperty("sellerId", "");
        customer.add("wishlist", new JsonArray());
        customer.add("bag", new JsonArray());
        if (call.flag("seller")) {
            JsonObject seller = new JsonObject();
            String sellerId = nextId(data.getAsJsonArray("sellers"), "sellerId");
            seller.addProperty("sellerId", Integer.parseInt(sellerId));
            seller.addProperty("name", name);
            seller.addProperty("profileURL", call.text("profileURL"));
            seller.addProperty("countryId", call.text("countryId"));
            data.getAsJsonArray("sellers").add(seller);
            customer.addProperty("sellerId", sellerId);
        }
        data.getAsJsonArray("customers").add(customer);

        // The new customer is signed in from now on: the rest of the answer is as they see it.
        call.customer = customer;
        JsonObject answer = answer(call, true, "Welcome, " + name + "! Your account has been created.");
        answer.addProperty("customerId", customer.get("customerId").getAsString());
        answer.add("login", loginData(call, customer, ""));
        answer.add("homePageResponse", (JsonObject) homePage(call));
        return answer;
    }

    private Object login(Call call) {
        if (call.login == null || call.login.isEmpty()) {
            return answer(call, false, "Please sign in with your email and password.");
        }
        if (call.customer == null) {
            return answer(call, false, "The email or the password is wrong.");
        }
        if (call.customer.has("deactivated")) {
            return answer(call, false, "This account has been deactivated.");
        }
        return loginData(call, call.customer, "Signed in as " + call.customer.get("name").getAsString() + ".");
    }

    /** Signs the customer out: the server keeps no session, so the account stays as it is for the next sign-in. */
    private Object logout(Call call) {
        if (call.customer == null) {
            return answer(call, false, "Nobody is signed in.");
        }
        return answer(call, true, "Goodbye, " + call.customer.get("name").getAsString() + ". You are signed out.");
    }

    private Object countries(Call call) {
        JsonObject answer = answer(call, true, "");
        answer.add("countries", data.get("countries").deepCopy());
        return answer;
    }

    /** A TermAndConditionResponse: the shop's terms as HTML. */
    private Object terms(Call call) {
        JsonObject answer = answer(call, true, "");
        answer.addProperty("termsAndConditions", data.get("terms").getAsString());
        return answer;
    }

    /** Sends (here: notes on the customer) a password reset link for the login (email) given. */
    private Object resetPassword(Call call) {
        String login = call.text("login");
        if (login.isEmpty()) {
            return answer(call, false, "Please give your email.");
        }
        JsonObject customer = customerByEmail(login);
        if (customer == null) {
            return answer(call, false, "No account is registered with the email " + login + ".");
        }
        customer.addProperty("passwordResetSent", true);
        return answer(call, true, "We have sent a link to reset your password to " + customer.get("email").getAsString() + ".");
    }

    /**
     * A CatalogProductResponse: one page (offset, limit) of the products the request type picks with
     * its query: a category's (with its sub-categories), a featured category's, a category banner's,
     * those a banner's domain matches, those whose name holds the search text, a seller's, or a
     * home page slider's (its url).
     */
    private Object search(Call call) {
        String query = call.text("query");
        List<JsonObject> found = new ArrayList<>();
        JsonArray categories = data.getAsJsonArray("categories");
        for (JsonElement e : data.getAsJsonArray("products")) {
            found.add(e.getAsJsonObject());
        }
        switch (call.text("type")) {
            case "FEATURED_CATEGORY":
                if (find(data.getAsJsonArray("featuredCategories"), "categoryId", query) == null) {
                    return answer(call, false, "No featured category " + query + ".");
                }
                // fall through: its products are the category's
            case "GENERAL_CATEGORY":
                JsonObject category = category(categories, query);
                if (category == null) {
                    return answer(call, false, "No such category: " + query + ".");
                }
                found.removeIf(p -> !inCategory(category, p.get("categoryId").getAsString()));
                break;
            case "BANNER_CATEGORY":
                JsonObject banner = find(data.getAsJsonArray("banners"), "id", query);
                JsonObject bannerCategory = category(categories, query);
                if (banner == null || !"category".equals(banner.get("bannerType").getAsString()) || bannerCategory == null) {
                    return answer(call, false, "No category banner " + query + ".");
                }
                found.removeIf(p -> !inCategory(bannerCategory, p.get("categoryId").getAsString()));
                break;
            case "SEARCH_DOMAIN":
                // An Odoo domain, [('field', 'operator', value), ...]; every term must hold. The seed's
                // custom banners compare the list price with a number.
                java.util.regex.Matcher term = java.util.regex.Pattern
                        .compile("\\(\\s*'(\\w+)'\\s*,\\s*'([<>=]+)'\\s*,\\s*(-?[0-9.]+)\\s*\\)").matcher(query);
                // Only (field, operator, number) terms are read here, and every one must hold.
                // Terms with a string value or another operator (such as 'in', 'ilike' or '!=')
                // are passed over, and so are the '|' and '!' prefixes. In an Odoo domain, '|'
                // makes the next two terms alternatives and '!' negates the next term.
                int terms = 0;
                while (term.find()) {
                    terms++;
                    String operator = term.group(2);
                    double limit = Double.parseDouble(term.group(3));
                    if (!term.group(1).equals("list_price") || !java.util.Arrays.asList("<", "<=", ">", ">=", "=").contains(operator)) {
                        return answer(call, false, "The search domain " + query + " can't be read.");
                    }
                    found.removeIf(p -> !holds(Double.compare(p.get("price").getAsDouble(), limit), operator));
                }
                if (terms == 0) {
                    return answer(call, false, "The search domain " + query + " can't be read.");
                }
                break;
            case "SEARCH_QUERY":
                found.removeIf(p -> !p.get("name").getAsString().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT)));
                break;
            case "SELLER_PRODUCTS":
                if (find(data.getAsJsonArray("sellers"), "sellerId", query) == null) {
                    return answer(call, false, "No such seller: " + query + ".");
                }
                found.removeIf(p -> !p.has("sellerId") || !p.get("sellerId").getAsString().equals(query));
                break;
            case "PRODUCT_SLIDER":
                // The query is the slider's url, /api/sliders/{id}, as the home page gives it.
                JsonObject slider = find(data.getAsJsonArray("productSliders"), "id", query.substring(query.lastIndexOf('/') + 1));
                if (slider == null || !query.equals("/api/sliders/" + slider.get("id").getAsString())) {
                    return answer(call, false, "No product slider at " + query + ".");
                }
                found.clear();
                for (JsonElement id : slider.getAsJsonArray("productIds")) {
                    found.add(product(id.getAsString()));
                }
                break;
            default:
                return answer(call, false, "Unknown search type: " + call.text("type") + ".");
        }
        int offset = call.body.has("offset") ? call.body.get("offset").getAsInt() : 0;
        int limit = call.body.has("limit") ? call.body.get("limit").getAsInt() : found.size();
        JsonArray products = new JsonArray();
        for (JsonObject product : found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()))) {
            products.add(productData(call, product));
        }
        JsonObject answer = answer(call, true, "");
        answer.add("products", products);
        answer.addProperty("totalCount", found.size());
        return answer;
    }

    /** A LoginResponse for the customer. */
    private JsonObject loginData(Call call, JsonObject customer, String message) {
        JsonObject answer = answer(call, true, message);
        String sellerId = customer.get("sellerId").getAsString();
        answer.addProperty("customerId", customer.get("customerId").getAsString());
        answer.addProperty("customerName", customer.get("name").getAsString());
        answer.addProperty("customerEmail", customer.get("email").getAsString());
        answer.addProperty("customerLogin", customer.get("email").getAsString());
        answer.addProperty("customerProfileImage", customer.get("profileImage").getAsString());
        answer.addProperty("isSeller", !sellerId.isEmpty());
        answer.addProperty("sellerId", sellerId);
        return answer;
    }

    /** A ProductData: the stored product with its prices as display text, stock, seller and wishlist flag. */
    private JsonObject productData(Call call, JsonObject product) {
        JsonObject item = new JsonObject();
        item.addProperty("productId", product.get("productId").getAsString());
        item.addProperty("templateId", product.get("templateId").getAsString());
        item.addProperty("name", product.get("name").getAsString());
        item.addProperty("description", product.get("description").getAsString());
        item.addProperty("priceUnit", price(product.get("price").getAsDouble()));
        item.addProperty("priceReduce", product.has("discountPrice") ? price(product.get("discountPrice").getAsDouble()) : "");
        JsonArray images = product.getAsJsonArray("images");
        item.addProperty("thumbNail", images.size() > 0 ? images.get(0).getAsString() : "");
        item.add("images", images.deepCopy());
        List<JsonObject> reviews = reviewsOf(product.get("templateId").getAsString());
        float stars = 0;
        for (JsonObject review : reviews) {
            stars += review.get("rating").getAsInt();
        }
        item.addProperty("productAvgRating", reviews.isEmpty() ? 0 : stars / reviews.size());
        item.addProperty("totalreviewsAvailable", reviews.size());
        int stock = product.get("stock").getAsInt();
        item.addProperty("inStock", stock > 0);
        item.addProperty("forecastQuantity", String.valueOf(stock));
        if (product.has("sellerId")) {
            JsonObject seller = seller(product.get("sellerId").getAsInt());
            JsonObject sellerData = new JsonObject();
            sellerData.addProperty("marketplaceSellerId", String.valueOf(seller.get("sellerId").getAsInt()));
            sellerData.addProperty("sellerName", seller.get("name").getAsString());
            sellerData.addProperty("sellerProfileImage", seller.get("sellerProfileImage").getAsString());
            sellerData.addProperty("averageRating", seller.get("averageRating").getAsFloat());
            sellerData.addProperty("message", seller.get("profileMsg").getAsString());
            item.add("seller", sellerData);
        }
        item.add("attributes", product.get("attributes").deepCopy());
        item.add("variants", product.get("variants").deepCopy());
        item.addProperty("addedToWishlist", call.customer != null
                && call.customer.getAsJsonArray("wishlist").contains(new JsonPrimitive(product.get("productId").getAsString())));
        return item;
    }

    /** The common BaseResponse fields, as the caller (customer or guest) sees them. */
    private JsonObject answer(Call call, boolean success, String message) {
        JsonObject settings = data.getAsJsonObject("settings");
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        answer.addProperty("message", message);
        answer.addProperty("downloadRequest", false);
        answer.addProperty("downloadUrl", "");
        answer.addProperty("downloadMessage", "");
        answer.addProperty("emailVerified", call.customer != null && call.customer.get("emailVerified").getAsBoolean());
        answer.add("addons", settings.get("addons").deepCopy());
        answer.addProperty("itemsPerPage", settings.get("itemsPerPage").getAsInt());
        int cartCount = 0;
        if (call.customer != null) {
            for (JsonElement line : call.customer.getAsJsonArray("bag")) {
                cartCount += line.getAsJsonObject().get("qty").getAsInt();
            }
        }
        answer.addProperty("cartCount", cartCount);
        return answer;
    }

    /**
     * A ProductData for the product page: the product whose template id the path names, as the caller
     * sees it (wishlist flag), with the common fields (the caller's bag count).
     */
    private Object productDetail(Call call) {
        JsonObject product = find(data.getAsJsonArray("products"), "templateId", call.param("id"));
        if (product == null) {
            return answer(call, false, "No such product: " + call.param("id") + ".");
        }
        JsonObject answer = answer(call, true, "");
        for (Map.Entry<String, JsonElement> field : productData(call, product).entrySet()) {
            answer.add(field.getKey(), field.getValue());
        }
        return answer;
    }

    /**
     * An AddToCartResponse: puts the quantity of the product (or variant) into the signed-in
     * customer's bag, adding to a line of the same product, as far as the stock holds.
     */
    private Object addToBag(Call call) {
        String productId = call.text("productId");
        int qty = call.body.has("qty") ? call.body.get("qty").getAsInt() : 0;
        if (call.customer == null) {
            return answer(call, false, "Please sign in to add products to your bag.");
        }
        JsonObject product = productOfVariant(productId);
        if (product == null || qty < 1) {
            return answer(call, false, "Please choose a product and a quantity of at least 1.");
        }
        JsonObject line = find(call.customer.getAsJsonArray("bag"), "productId", productId);
        int inBag = line == null ? 0 : line.get("qty").getAsInt();
        String name = product.get("name").getAsString();
        if (inBag + qty > product.get("stock").getAsInt()) {
            JsonObject answer = answer(call, false, "Only " + product.get("stock").getAsInt() + " of " + name + " are in stock.");
            answer.addProperty("productName", name);
            return answer;
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("productId", productId);
            call.customer.getAsJsonArray("bag").add(line);
        }
        line.addProperty("qty", inBag + qty);
        JsonObject answer = answer(call, true, qty + " x " + name + " added to your bag.");
        answer.addProperty("productName", name);
        return answer;
    }

    /**
     * A BagResponse: the signed-in customer's bag lines (a guest's bag is empty) with the seed's
     * prices, the subtotal, the tax at the settings' taxRate (a whole percent) and the grand total.
     */
    private Object bag(Call call) {
        JsonArray items = new JsonArray();
        double subtotal = 0;
        for (JsonElement e : call.customer == null ? new JsonArray() : call.customer.getAsJsonArray("bag")) {
            String productId = e.getAsJsonObject().get("productId").getAsString();
            int qty = e.getAsJsonObject().get("qty").getAsInt();
            JsonObject product = productOfVariant(productId);
            double listPrice = product.get("price").getAsDouble();
            double unitPrice = product.has("discountPrice") ? product.get("discountPrice").getAsDouble() : listPrice;
            JsonObject item = new JsonObject();
            item.addProperty("lineId", productId);
            item.addProperty("templateId", product.get("templateId").getAsString());
            item.addProperty("productName", product.get("name").getAsString());
            JsonArray images = product.getAsJsonArray("images");
            item.addProperty("thumbNail", images.size() > 0 ? images.get(0).getAsString() : "");
            item.addProperty("qty", qty);
            item.addProperty("priceUnit", price(listPrice));
            item.addProperty("priceReduce", unitPrice < listPrice ? price(unitPrice) : "");
            item.addProperty("discount", unitPrice < listPrice ? Math.round(100 * (listPrice - unitPrice) / listPrice) + "% off" : "");
            item.addProperty("total", price(unitPrice * qty));
            item.addProperty("message", "");
            items.add(item);
            subtotal += unitPrice * qty;
        }
        int taxRate = data.getAsJsonObject("settings").get("taxRate").getAsInt();
        double tax = Math.round(subtotal * taxRate) / 100.0;
        JsonObject answer = answer(call, true, "");
        answer.add("items", items);
        answer.add("subtotal", titled("Subtotal", price(subtotal)));
        answer.add("tax", titled("Tax (" + taxRate + "%)", price(tax)));
        answer.add("grandTotal", titled("Grand total", price(subtotal + tax)));
        return answer;
    }

    /** Takes every line out of the signed-in customer's bag. */
    private Object emptyBag(Call call) {
        if (call.customer == null) {
            return answer(call, false, "Please sign in to change your bag.");
        }
        if (call.customer.getAsJsonArray("bag").size() == 0) {
            return answer(call, false, "Your bag is already empty.");
        }
        call.customer.add("bag", new JsonArray());
        return answer(call, true, "Your bag is empty now.");
    }

    /**
     * Sets the quantity of the bag line whose id the path names ({"set_qty": n}), from 1 to the
     * stock; a line goes out of the bag only by removing it.
     */
    private Object setBagQuantity(Call call) {
        JsonObject line = call.customer == null ? null : find(call.customer.getAsJsonArray("bag"), "productId", call.param("id"));
        if (line == null) {
            return answer(call, false, call.customer == null ? "Please sign in to change your bag." : "That product is not in your bag.");
        }
        int qty = call.body.has("set_qty") ? call.body.get("set_qty").getAsInt() : 0;
        JsonObject product = productOfVariant(call.param("id"));
        String name = product.get("name").getAsString();
        if (qty < 1) {
            return answer(call, false, "The quantity of " + name + " can't go below 1. Remove it to take it out of your bag.");
        }
        if (qty > product.get("stock").getAsInt()) {
            return answer(call, false, "Only " + product.get("stock").getAsInt() + " of " + name + " are in stock.");
        }
        line.addProperty("qty", qty);
        return answer(call, true, "Your bag now holds " + qty + " x " + name + ".");
    }

    /** Takes the line whose id the path names out of the signed-in customer's bag. */
    private Object removeFromBag(Call call) {
        JsonObject line = call.customer == null ? null : find(call.customer.getAsJsonArray("bag"), "productId", call.param("id"));
        if (line == null) {
            return answer(call, false, call.customer == null ? "Please sign in to change your bag." : "That product is not in your bag.");
        }
        call.customer.getAsJsonArray("bag").remove(line);
        return answer(call, true, productOfVariant(call.param("id")).get("name").getAsString() + " was removed from your bag.");
    }

    /** Puts the product (or variant) on the signed-in customer's wishlist. */
    private Object addToWishlist(Call call) {
        if (call.customer == null) {
            return answer(call, false, "Please sign in to keep a wishlist.");
        }
        String productId = call.text("productId");
        JsonObject product = productOfVariant(productId);
        if (product == null) {
            return answer(call, false, "No such product: " + productId + ".");
        }
        JsonArray wishlist = call.customer.getAsJsonArray("wishlist");
        if (!wishlist.contains(new JsonPrimitive(productId))) {
            wishlist.add(productId);
        }
        return answer(call, true, product.get("name").getAsString() + " is on your wishlist.");
    }

    /** Takes the product (or variant) with the path's id off the signed-in customer's wishlist. */
    private Object removeFromWishlist(Call call) {
        if (call.customer == null) {
            return answer(call, false, "Please sign in to keep a wishlist.");
        }
        if (!call.customer.getAsJsonArray("wishlist").remove(new JsonPrimitive(call.param("id")))) {
            return answer(call, false, "That product is not on your wishlist.");
        }
        return answer(call, true, "Removed from your wishlist.");
    }

    /** A ProductReviewResponse: the reviews of the product template the path names, likes and dislikes counted. */
    private Object productReviews(Call call) {
        if (find(data.getAsJsonArray("products"), "templateId", call.param("id")) == null) {
            return answer(call, false, "No such product: " + call.param("id") + ".");
        }
        JsonArray reviews = new JsonArray();
        for (JsonObject review : reviewsOf(call.param("id"))) {
            JsonObject item = review.deepCopy();
            item.remove("templateId");
            item.addProperty("likes", String.valueOf(review.getAsJsonArray("likes").size()));
            item.addProperty("dislikes", String.valueOf(review.getAsJsonArray("dislikes").size()));
            reviews.add(item);
        }
        JsonObject answer = answer(call, true, "");
        answer.addProperty("reviewCount", reviews.size());
        answer.add("reviews", reviews);
        return answer;
    }

    /**
     * The signed-in customer likes ({"like": true}) or dislikes a review of the list (a product's
     * "reviews" or "sellerReviews"); a customer counts once, on one side.
     */
    private Object likeReview(Call call, String list) {
        if (call.customer == null) {
            return answer(call, false, "Please sign in to rate reviews.");
        }
        JsonObject review = find(data.getAsJsonArray(list), "id", call.text("reviewId"));
        if (review == null) {
            return answer(call, false, "No such review: " + call.text("reviewId") + ".");
        }
        JsonPrimitive customerId = new JsonPrimitive(call.customer.get("customerId").getAsString());
        boolean like = call.flag("like");
        review.getAsJsonArray(like ? "dislikes" : "likes").remove(customerId);
        if (!review.getAsJsonArray(like ? "likes" : "dislikes").contains(customerId)) {
            review.getAsJsonArray(like ? "likes" : "dislikes").add(customerId);
        }
        return answer(call, true, like ? "You found this review helpful." : "You found this review unhelpful.");
    }

    /** The signed-in customer reviews a product template ("productId": the template id): stars 1-5, title and message. */
    private Object addReview(Call call) {
        if (call.customer == null) {
            return answer(call, false, "Please sign in to write a review.");
        }
        String templateId = call.text("productId");
        if (find(data.getAsJsonArray("products"), "templateId", templateId) == null) {
            return answer(call, false, "No such product: " + templateId + ".");
        }
        return addReviewTo(call, "reviews", "templateId", new JsonPrimitive(templateId));
    }

    /**
     * Adds the signed-in customer's review (stars 1-5, title and message) to the seed's list of
     * reviews, marked with what it reviews.
     */
    private Object addReviewTo(Call call, String list, String key, JsonElement reviewed) {
        int rating = call.body.has("rating") ? call.body.get("rating").getAsInt() : 0;
        if (rating < 1 || rating > 5 || call.text("title").isEmpty() || call.text("msg").isEmpty()) {
            return answer(call, false, "Please give a rating of 1 to 5 stars, a title and a message.");
        }
        JsonObject review = new JsonObject();
        review.addProperty("id", Integer.parseInt(nextId(data.getAsJsonArray(list), "id")));
        review.add(key, reviewed);
        review.addProperty("customer", call.customer.get("name").getAsString());
        review.addProperty("customerImage", call.customer.get("profileImage").getAsString());
        review.addProperty("createDate", java.time.LocalDate.now().toString());
        review.addProperty("rating", rating);
        review.addProperty("title", call.text("title"));
        review.addProperty("msg", call.text("msg"));
        review.add("likes", new JsonArray());
        review.add("dislikes", new JsonArray());
        data.getAsJsonArray(list).add(review);
        return answer(call, true, "Thank you! Your review has been added.");
    }


    /** The stored reviews of a product template, oldest first. */
    private List<JsonObject> reviewsOf(String templateId) {
        List<JsonObject> reviews = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("reviews")) {
            if (e.getAsJsonObject().get("templateId").getAsString().equals(templateId)) {
                reviews.add(e.getAsJsonObject());
            }
        }
        return reviews;
    }

    /** The product one of whose variants has this product id. */
    private JsonObject productOfVariant(String productId) {
        for (JsonElement e : data.getAsJsonArray("products")) {
            if (find(e.getAsJsonObject().getAsJsonArray("variants"), "productId", productId) != null) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The signed-in customer's account state: their personal-data request, from the customer's
     * "dataRequest" ({"ready": false} while the file is prepared, {"ready": true, "url": its path on
     * this server} once it is there; absent: none asked for). A pending request sets downloadRequest;
     * a ready file gives its address as downloadUrl; either comes with a downloadMessage, which is left out when none was asked for.
     */
    private Object accountInfo(Call call) {
        if (call.customer == null) {
            return answer(call, false, "Please sign in to see your account.");
        }
        JsonObject answer = answer(call, true, "");
        JsonElement request = call.customer.get("dataRequest");
        if (request == null || !request.isJsonObject()) {
            answer.remove("downloadMessage");
            return answer;
        }
        boolean ready = request.getAsJsonObject().has("ready") && request.getAsJsonObject().get("ready").getAsBoolean();
        answer.addProperty("downloadRequest", !ready);
        answer.addProperty("downloadUrl", ready ? baseUrl() + request.getAsJsonObject().get("url").getAsString().substring(1) : "");
        answer.addProperty("downloadMessage", ready ? "Your personal data is ready to download."
                : "We are preparing your personal data; you can download it here once it is ready.");
        return answer;
    }

    /**
     * A SaveCustomerDetailResponse: saves what the body gives of the signed-in customer's name,
     * new password ("newPassword") and profile picture ("image", Base64), and answers the
     * picture's address ("customerProfileImage").
     */
    private Object saveAccount(Call call) {
        if (call.customer == null) {
            return answer(call, false, "Please sign in to change your account.");
        }
        if (call.body.has("name") && call.text("name").isEmpty()) {
            return answer(call, false, "Please give your name.");
        }
        if (call.body.has("newPassword") && call.text("newPassword").isEmpty()) {
            return answer(call, false, "Please give the new password.");
        }
        byte[] image = null;
        if (call.body.has("image")) {
            try {
                image = Base64.getDecoder().decode(call.text("image"));
            } catch (IllegalArgumentException e) {
                image = new byte[0];
            }
            if (image.length == 0) {
                return answer(call, false, "The picture can't be read.");
            }
        }
        if (call.body.has("name")) {
            call.customer.addProperty("name", call.text("name"));
        }
        if (call.body.has("newPassword")) {
            call.customer.addProperty("password", call.text("newPassword"));
        }
        if (image != null) {
            String name = "customer-" + call.customer.get("customerId").getAsString() + "-" + (uploads.size() + 1) + ".png";
            uploads.put(name, image);
            call.customer.addProperty("profileImage", "/images/uploads/" + name);
        }
        JsonObject answer = answer(call, true, image != null ? "Your profile picture has been changed." : "Your account details have been saved.");
        answer.addProperty("customerProfileImage", call.customer.get("profileImage").getAsString());
        return answer;
    }

    /** A picture a customer sent, as it came. */
    private Object uploadedImage(Call call) {
        byte[] image = uploads.get(call.param("name"));
        return image != null ? image : answer(call, false, "No such picture: " + call.param("name") + ".");
    }

    /** Sends (here: counts on the customer) a link to verify the signed-in customer's email, unless it is verified already. */
    private Object sendVerification(Call call) {
        if (call.customer == null) {
            return answer(call, false, "Please sign in to verify your email.");
        }
        String email = call.customer.get("email").getAsString();
        if (call.customer.get("emailVerified").getAsBoolean()) {
            return answer(call, false, "Your email " + email + " is verified already.");
        }
        call.customer.addProperty("verificationsSent", call.customer.has("verificationsSent") ? call.customer.get("verificationsSent").getAsInt() + 1 : 1);
        return answer(call, true, "We have sent a link to verify your email to " + email + ".");
    }

    /** Deactivates the signed-in customer's account ("type": temporary or permanent); sign-in is refused from then on. */
    private Object deactivate(Call call) {
        String type = call.text("type");
        if (call.customer == null) {
            return answer(call, false, "Please sign in to deactivate your account.");
        }
        if (!type.equals("temporary") && !type.equals("permanent")) {
            return answer(call, false, "Please choose to deactivate temporarily or permanently.");
        }
        call.customer.addProperty("deactivated", type);
        return answer(call, true, "Your account has been deactivated " + (type.equals("temporary") ? "for now." : "for good."));
    }

    /** Asks for a file of the signed-in customer's personal data: "dataRequest" is pending ({"ready": false}) until dataReady. */
    private Object dataRequest(Call call) {
        if (call.customer == null) {
            return answer(call, false, "Please sign in to ask for your personal data.");
        }
        JsonObject request = new JsonObject();
        request.addProperty("ready", false);
        call.customer.add("dataRequest", request);
        return answer(call, true, "We are preparing your personal data; check its state here later.");
    }

    /** The personal data file (a DownloadManager fetches it, without a token): the customer whose id the path names, once ready. */
    private Object personalData(Call call) {
        JsonObject customer = find(data.getAsJsonArray("customers"), "customerId", call.param("id"));
        JsonElement request = customer == null ? null : customer.get("dataRequest");
        if (request == null || !request.getAsJsonObject().get("ready").getAsBoolean()) {
            return answer(call, false, "No personal data file is ready here.");
        }
        JsonObject file = new JsonObject();
        for (String key : new String[]{"name", "email", "profileImage", "wishlist", "bag"}) {
            file.add(key, customer.get(key).deepCopy());
        }
        return file;
    }

    /**
     * A MyOrderReponse: one page (the body's offset and limit) of the signed-in customer's orders,
     * newest first, each with its total and the path of its details, and how many orders there are.
     */
    private Object orders(Call call) {
        if (call.customer == null) {
            return answer(call, false, "Please sign in to see your orders.");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("customerId").getAsString().equals(call.customer.get("customerId").getAsString())) {
                mine.add(0, e.getAsJsonObject());
            }
        }
        int offset = call.body.has("offset") ? call.body.get("offset").getAsInt() : 0;
        int limit = call.body.has("limit") ? call.body.get("limit").getAsInt() : mine.size();
        JsonArray page = new JsonArray();
        for (int i = Math.max(offset, 0); i < Math.min(offset + limit, mine.size()); i++) {
            JsonObject order = mine.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("name", order.get("name").getAsString());
            item.addProperty("createDate", order.get("createDate").getAsString());
            double[] amounts = orderAmounts(order);
            item.addProperty("amountTotal", price(amounts[0] + amounts[1]));
            item.addProperty("status", order.get("status").getAsString());
            item.addProperty("url", "/api/order/" + order.get("id").getAsString());
            page.add(item);
        }
        JsonObject answer = answer(call, true, "");
        answer.add("orders", page);
        answer.addProperty("totalCount", mine.size());
        return answer;
    }

    /**
     * An OrderDetailResponse: the signed-in customer's order the path names, with its addresses,
     * delivery, lines (the seed's prices, tax at the settings' taxRate) and totals.
     */
    private Object orderDetail(Call call) {
        JsonObject order = find(data.getAsJsonArray("orders"), "id", call.param("id"));
        if (call.customer == null || order == null
                || !order.get("customerId").getAsString().equals(call.customer.get("customerId").getAsString())) {
            return answer(call, false, call.customer == null ? "Please sign in to see your orders." : "No such order: " + call.param("id") + ".");
        }
        int taxRate = data.getAsJsonObject("settings").get("taxRate").getAsInt();
        JsonArray items = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject product = productOfVariant(line.get("productId").getAsString());
            int qty = line.get("qty").getAsInt();
            double listPrice = product.get("price").getAsDouble();
            double unitPrice = product.has("discountPrice") ? product.get("discountPrice").getAsDouble() : listPrice;
            JsonObject item = new JsonObject();
            item.addProperty("templateId", product.get("templateId").getAsString());
            item.addProperty("name", product.get("name").getAsString());
            item.addProperty("productName", product.get("name").getAsString());
            JsonArray images = product.getAsJsonArray("images");
            item.addProperty("thumbNail", images.size() > 0 ? images.get(0).getAsString() : "");
            item.addProperty("qty", String.valueOf(qty));
            item.addProperty("priceUnit", price(listPrice));
            item.addProperty("discount", unitPrice < listPrice ? Math.round(100 * (listPrice - unitPrice) / listPrice) + "% off" : "");
            item.addProperty("priceTax", price(Math.round(unitPrice * qty * taxRate) / 100.0));
            item.addProperty("priceTotal", price(unitPrice * qty));
            item.addProperty("state", line.get("state").getAsString());
            items.add(item);
        }
        JsonObject method = find(data.getAsJsonArray("shippingMethods"), "id", order.get("deliveryId").getAsString());
        double[] amounts = orderAmounts(order);
        JsonObject answer = answer(call, true, "");
        answer.addProperty("name", order.get("name").getAsString());
        answer.addProperty("createDate", order.get("createDate").getAsString());
        answer.addProperty("status", order.get("status").getAsString());
        answer.addProperty("amountUntaxed", price(amounts[0]));
        answer.addProperty("amountTax", price(amounts[1]));
        answer.addProperty("amountTotal", price(amounts[0] + amounts[1]));
        answer.addProperty("billingAddress", order.get("billingAddress").getAsString());
        answer.addProperty("shippingAddress", order.get("shippingAddress").getAsString());
        JsonObject delivery = new JsonObject();
        delivery.addProperty("name", method.get("name").getAsString());
        delivery.addProperty("total", price(method.get("price").getAsDouble()));
        answer.add("delivery", delivery);
        answer.add("items", items);
        return answer;
    }

    /** An order's untaxed amount (its lines at the seed's prices and its delivery) and its tax at the settings' taxRate. */
    private double[] orderAmounts(JsonObject order) {
        double untaxed = find(data.getAsJsonArray("shippingMethods"), "id", order.get("deliveryId").getAsString()).get("price").getAsDouble();
        for (JsonElement e : order.getAsJsonArray("lines")) {
            JsonObject product = productOfVariant(e.getAsJsonObject().get("productId").getAsString());
            double unitPrice = product.has("discountPrice") ? product.get("discountPrice").getAsDouble() : product.get("price").getAsDouble();
            untaxed += unitPrice * e.getAsJsonObject().get("qty").getAsInt();
        }
        int taxRate = data.getAsJsonObject("settings").get("taxRate").getAsInt();
        return new double[]{untaxed, Math.round(untaxed * taxRate) / 100.0};
    }

    /**
     * A MyWishListResponse: the signed-in customer's wishlist, each entry's id being the id of the
     * product (or variant) it holds, as DELETE /api/wishlist/{id} takes it.
     */
    private Object wishlist(Call call) {
        if (call.customer == null) {
            return answer(call, false, "Please sign in to keep a wishlist.");
        }
        JsonArray entries = new JsonArray();
        for (JsonElement id : call.customer.getAsJsonArray("wishlist")) {
            JsonObject product = productOfVariant(id.getAsString());
            JsonObject entry = new JsonObject();
            entry.addProperty("id", id.getAsString());
            entry.addProperty("templateId", product.get("templateId").getAsString());
            entry.addProperty("name", product.get("name").getAsString());
            entry.addProperty("priceUnit", price(product.has("discountPrice") ? product.get("discountPrice").getAsDouble() : product.get("price").getAsDouble()));
            JsonArray images = product.getAsJsonArray("images");
            entry.addProperty("thumbNail", images.size() > 0 ? images.get(0).getAsString() : "");
            entries.add(entry);
        }
        JsonObject answer = answer(call, true, "");
        answer.add("wishLists", entries);
        return answer;
    }

    /**
     * Moves the wishlist entry the body names ({"wishlistId"}) into the signed-in customer's bag: one
     * more of it in the bag, as far as the stock holds, and off the wishlist.
     */
    private Object wishlistToBag(Call call) {
        if (call.customer == null) {
            return answer(call, false, "Please sign in to keep a wishlist.");
        }
        String productId = call.text("wishlistId");
        JsonArray wishlist = call.customer.getAsJsonArray("wishlist");
        if (!wishlist.contains(new JsonPrimitive(productId))) {
            return answer(call, false, "That product is not on your wishlist.");
        }
        JsonObject product = productOfVariant(productId);
        String name = product.get("name").getAsString();
        JsonObject line = find(call.customer.getAsJsonArray("bag"), "productId", productId);
        int inBag = line == null ? 0 : line.get("qty").getAsInt();
        if (inBag + 1 > product.get("stock").getAsInt()) {
            return answer(call, false, "Only " + product.get("stock").getAsInt() + " of " + name + " are in stock.");
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("productId", productId);
            call.customer.getAsJsonArray("bag").add(line);
        }
        line.addProperty("qty", inBag + 1);
        wishlist.remove(new JsonPrimitive(productId));
        return answer(call, true, name + " was moved to your bag.");
    }

    /**
     * A MyAddressesResponse: one page ("offset", "limit"; 0 for all) of the signed-in customer's
     * addresses, the default billing address (always there, empty before they give one) first, then the default shipping address (the
     * billing one again when it is that), then the others; each with its text and its url.
     */
    private Object addresses(Call call) {
        if (call.customer == null) {
            return answer(call, false, "Please sign in to see your addresses.");
        }
        if (!call.customer.has("billingAddressId")) {
            // The customer's own record is their billing address: it is there, empty, until they fill it in.
            JsonObject own = new JsonObject();
            own.addProperty("id", nextAddressId());
            for (String field : ADDRESS_FIELDS) {
                own.addProperty(field, "");
            }
            addressesOf(call.customer).add(own);
            call.customer.addProperty("billingAddressId", own.get("id").getAsString());
            call.customer.addProperty("shippingAddressId", own.get("id").getAsString());
        }
        List<JsonObject> ordered = new ArrayList<>();
        for (String key : new String[]{"billingAddressId", "shippingAddressId"}) {
            JsonObject address = address(call.customer, call.customer.has(key) ? call.customer.get(key).getAsString() : "");
            // The app reads the second entry as the default shipping address, so a billing address that is also the
            // default shipping one is listed twice (once it has been given).
            if (address != null && (!ordered.contains(address) || !addressText(address).trim().isEmpty())) {
                ordered.add(address);
            }
        }
        for (JsonElement e : addressesOf(call.customer)) {
            if (!ordered.contains(e.getAsJsonObject())) {
                ordered.add(e.getAsJsonObject());
            }
        }
        int offset = call.body.has("offset") ? call.body.get("offset").getAsInt() : 0;
        int limit = call.body.has("limit") ? call.body.get("limit").getAsInt() : 0;
        JsonArray page = new JsonArray();
        for (int i = offset; i < ordered.size() && (limit == 0 || i < offset + limit); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("displayName", addressText(ordered.get(i)));
            item.addProperty("url", "api/address/" + ordered.get(i).get("id").getAsString());
            page.add(item);
        }
        JsonObject answer = answer(call, true, "");
        answer.add("addresses", page);
        answer.addProperty("totalCount", ordered.size());
        return answer;
    }

    /** Adds an address to the signed-in customer's; their first one becomes the default billing and shipping address. */
    private Object addAddress(Call call) {
        if (call.customer == null) {
            return answer(call, false, "Please sign in to add an address.");
        }
        String missing = missingAddressField(call);
        if (missing != null) {
            return answer(call, false, "Please give the " + missing + " of the address.");
        }
        JsonObject address = new JsonObject();
        address.addProperty("id", nextAddressId());
        writeAddress(call, address);
        addressesOf(call.customer).add(address);
        if (!call.customer.has("billingAddressId")) {
            call.customer.addProperty("billingAddressId", address.get("id").getAsString());
            call.customer.addProperty("shippingAddressId", address.get("id").getAsString());
        }
        return answer(call, true, "The address has been added.");
    }

    /** An AddressFormResponse: the fields of one of the signed-in customer's addresses. */
    private Object addressForm(Call call) {
        JsonObject address = call.customer == null ? null : address(call.customer, call.param("id"));
        if (address == null) {
            return answer(call, false, "No such address: " + call.param("id") + ".");
        }
        JsonObject answer = answer(call, true, "");
        for (String key : ADDRESS_FIELDS) {
            answer.add(key, address.get(key).deepCopy());
        }
        return answer;
    }

    /** Saves the form's fields into one of the signed-in customer's addresses. */
    private Object saveAddress(Call call) {
        JsonObject address = call.customer == null ? null : address(call.customer, call.param("id"));
        if (address == null) {
            return answer(call, false, "No such address: " + call.param("id") + ".");
        }
        String missing = missingAddressField(call);
        if (missing != null) {
            return answer(call, false, "Please give the " + missing + " of the address.");
        }
        writeAddress(call, address);
        return answer(call, true, "The address has been saved.");
    }

    /** Deletes one of the signed-in customer's addresses other than the billing one; a deleted shipping default falls back to billing. */
    private Object deleteAddress(Call call) {
        JsonObject address = call.customer == null ? null : address(call.customer, call.param("id"));
        if (address == null) {
            return answer(call, false, "No such address: " + call.param("id") + ".");
        }
        if (call.param("id").equals(call.customer.get("billingAddressId").getAsString())) {
            return answer(call, false, "The billing address can't be deleted.");
        }
        addressesOf(call.customer).remove(address);
        if (call.param("id").equals(call.customer.get("shippingAddressId").getAsString())) {
            call.customer.add("shippingAddressId", call.customer.get("billingAddressId"));
        }
        return answer(call, true, "The address has been deleted.");
    }

    /** Makes one of the signed-in customer's addresses their default shipping address. */
    private Object setDefaultShipping(Call call) {
        JsonObject address = call.customer == null ? null : address(call.customer, call.param("id"));
        if (address == null) {
            return answer(call, false, "No such address: " + call.param("id") + ".");
        }
        call.customer.addProperty("shippingAddressId", call.param("id"));
        return answer(call, true, "Your orders now ship to " + address.get("name").getAsString() + ", " + address.get("street").getAsString() + ".");
    }

    /** A ShippingMethodResponse: the seed's shipping methods with their prices, for the signed-in customer. */
    private Object shippingMethods(Call call) {
        if (call.customer == null) {
            return answer(call, false, "Please sign in to check out.");
        }
        JsonArray methods = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("shippingMethods")) {
            JsonObject method = e.getAsJsonObject().deepCopy();
            method.addProperty("price", price(method.get("price").getAsDouble()));
            methods.add(method);
        }
        JsonObject answer = answer(call, true, "");
        answer.add("shippingMethods", methods);
        return answer;
    }

    /** A PaymentAcquirerResponse: the seed's payment acquirers, for the signed-in customer. */
    private Object paymentAcquirers(Call call) {
        if (call.customer == null) {
            return answer(call, false, "Please sign in to check out.");
        }
        JsonObject answer = answer(call, true, "");
        answer.add("paymentAcquirers", data.get("paymentAcquirers").deepCopy());
        return answer;
    }

    /**
     * An OrderReviewResponse: the signed-in customer's bag with the path's shipping method and
     * acquirer, which the customer keeps for placing the order; the tax covers lines and delivery.
     */
    private Object orderReview(Call call) {
        JsonObject method = find(data.getAsJsonArray("shippingMethods"), "id", call.param("shippingId"));
        JsonObject acquirer = find(data.getAsJsonArray("paymentAcquirers"), "id", call.param("acquirerId"));
        if (call.customer == null || method == null || acquirer == null || call.customer.getAsJsonArray("bag").size() == 0) {
            return answer(call, false, call.customer == null ? "Please sign in to check out." : method == null || acquirer == null
                    ? "Please choose a shipping method and a payment method." : "Your bag is empty.");
        }
        call.customer.addProperty("checkoutShippingId", call.param("shippingId"));
        call.customer.addProperty("checkoutAcquirerId", call.param("acquirerId"));
        JsonObject order = checkoutOrder(call.customer);
        double[] amounts = orderAmounts(order);
        JsonObject answer = (JsonObject) bag(call);
        answer.addProperty("billingAddress", order.get("billingAddress").getAsString());
        answer.addProperty("shippingAddress", order.get("shippingAddress").getAsString());
        answer.addProperty("paymentAcquirer", acquirer.get("name").getAsString());
        JsonObject delivery = new JsonObject();
        delivery.addProperty("name", method.get("name").getAsString());
        delivery.addProperty("total", price(method.get("price").getAsDouble()));
        answer.add("delivery", delivery);
        answer.add("tax", titled("Tax (" + data.getAsJsonObject("settings").get("taxRate").getAsInt() + "%)", price(amounts[1])));
        answer.add("grandTotal", titled("Grand total", price(amounts[0] + amounts[1])));
        return answer;
    }

    /**
     * An OrderPlacedResponse: makes the signed-in customer's bag an order (with the shipping method
     * and acquirer of the last order review), empties the bag and answers the order's name and url.
     */
    private Object placeOrder(Call call) {
        if (call.customer == null || !call.customer.has("checkoutShippingId") || call.customer.getAsJsonArray("bag").size() == 0) {
            return answer(call, false, call.customer == null ? "Please sign in to check out." : "Your bag is empty or the order is not reviewed.");
        }
        JsonObject order = checkoutOrder(call.customer);
        JsonArray orders = data.getAsJsonArray("orders");
        order.addProperty("id", nextId(orders, "id"));
        order.addProperty("name", String.format("SO%04d", Integer.parseInt(order.get("id").getAsString())));
        orders.add(order);
        call.customer.add("bag", new JsonArray());
        call.customer.remove("checkoutShippingId");
        JsonObject answer = answer(call, true, "Your order " + order.get("name").getAsString() + " is placed.");
        answer.addProperty("name", order.get("name").getAsString());
        answer.addProperty("url", "/api/order/" + order.get("id").getAsString());
        return answer;
    }

    /** The order the customer's bag makes with the chosen shipping method, to the default addresses. */
    private JsonObject checkoutOrder(JsonObject customer) {
        JsonObject billing = address(customer, customer.get("billingAddressId").getAsString());
        JsonObject shipping = customer.has("shippingAddressId") ? address(customer, customer.get("shippingAddressId").getAsString()) : null;
        JsonObject order = new JsonObject();
        order.addProperty("customerId", customer.get("customerId").getAsString());
        order.addProperty("createDate", java.time.LocalDate.now().toString());
        order.addProperty("status", "Sale Order");
        order.addProperty("billingAddress", addressText(billing).replace("\n", ", "));
        order.addProperty("shippingAddress", addressText(shipping == null ? billing : shipping).replace("\n", ", "));
        order.addProperty("deliveryId", customer.get("checkoutShippingId").getAsString());
        JsonArray lines = new JsonArray();
        for (JsonElement e : customer.getAsJsonArray("bag")) {
            JsonObject line = new JsonObject();
            line.addProperty("productId", e.getAsJsonObject().get("productId").getAsString());
            line.addProperty("qty", e.getAsJsonObject().get("qty").getAsInt());
            line.addProperty("state", "Pending");
            lines.add(line);
        }
        order.add("lines", lines);
        return order;
    }

    /** The first of the required address fields the body leaves blank, or null. */
    /** A NotificationMessagesResponse: the store's notifications (the same for every caller, as the tab needs no sign-in). */
    private Object notifications(Call call) {
        JsonObject answer = answer(call, true, "");
        answer.add("allNotificationMessages", data.get("notifications").deepCopy());
        return answer;
    }

    /** Marks the notification with the path's id read or unread ({"isRead"}). */
    private Object setNotificationRead(Call call) {
        JsonObject notification = find(data.getAsJsonArray("notifications"), "id", call.param("id"));
        if (notification == null || !call.body.has("isRead")) {
            return answer(call, false, "No such notification: " + call.param("id") + ".");
        }
        notification.addProperty("read", call.flag("isRead"));
        return answer(call, true, call.flag("isRead") ? "Marked as read." : "Marked as unread.");
    }

    /** Deletes the notification with the path's id. */
    private Object deleteNotification(Call call) {
        JsonObject notification = find(data.getAsJsonArray("notifications"), "id", call.param("id"));
        if (notification == null) {
            return answer(call, false, "No such notification: " + call.param("id") + ".");
        }
        data.getAsJsonArray("notifications").remove(notification);
        return answer(call, true, "Notification deleted.");
    }

    /** Keeps the device's push token ({"fcmToken"}). */
    private Object saveFcmToken(Call call) {
        if (call.text("fcmToken").isEmpty()) {
            return answer(call, false, "No push token was sent.");
        }
        fcmToken = call.text("fcmToken");
        return answer(call, true, "");
    }

    /**
     * A SellerProfilePageResponse: the seller with the path's id as "SellerInfo", its country by name,
     * its products and its reviews (the seed's top-level "sellerReviews", entries {"id", "sellerId",
     * "customer", "customerImage", "createDate", "rating", "title", "msg", "likes", "dislikes"}).
     */
    private Object sellerProfile(Call call) {
        JsonObject seller = find(data.getAsJsonArray("sellers"), "sellerId", call.param("id"));
        if (seller == null) {
            return answer(call, false, "No such seller: " + call.param("id") + ".");
        }
        JsonObject answer = answer(call, true, "");
        answer.add("SellerInfo", sellerInfo(call, seller));
        answer.add("wishlists", new JsonArray());
        return answer;
    }

    /** A MarketplaceLandingPageData: the seed's "marketplace" banner and heading, and every seller as its profile shows it. */
    private Object marketplaceLanding(Call call) {
        JsonObject answer = answer(call, true, "");
        answer.addProperty("banner", data.getAsJsonObject("marketplace").get("banner").getAsString());
        answer.addProperty("heading", data.getAsJsonObject("marketplace").get("heading").getAsString());
        JsonArray sellers = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("sellers")) {
            sellers.add(sellerInfo(call, e.getAsJsonObject()));
        }
        answer.add("sellersDetail", sellers);
        return answer;
    }

    /** A SellerInfo: the stored seller with its country's name, product count and slider, and its reviews. */
    private JsonObject sellerInfo(Call call, JsonObject seller) {
        JsonObject info = seller.deepCopy();
        info.remove("profileURL");
        JsonObject country = find(data.getAsJsonArray("countries"), "id", seller.get("countryId").getAsString());
        info.addProperty("countryId", country == null ? "" : country.get("name").getAsString());
        JsonArray products = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            if (product.has("sellerId") && product.get("sellerId").getAsString().equals(seller.get("sellerId").getAsString())) {
                products.add(productData(call, product));
            }
        }
        info.addProperty("productCount", products.size());
        JsonObject slider = new JsonObject();
        slider.addProperty("title", seller.get("name").getAsString());
        slider.addProperty("sliderMode", "default");
        slider.addProperty("url", "");
        slider.add("products", products);
        info.add("sellerProducts", slider);
        JsonArray reviews = new JsonArray();
        JsonArray stored = data.has("sellerReviews") ? data.getAsJsonArray("sellerReviews") : new JsonArray();
        for (JsonElement e : stored) {
            JsonObject review = e.getAsJsonObject();
            if (review.get("sellerId").getAsString().equals(seller.get("sellerId").getAsString())) {
                JsonObject item = new JsonObject();
                item.addProperty("id", review.get("id").getAsInt());
                item.addProperty("rating", review.get("rating").getAsInt());
                item.addProperty("title", review.get("title").getAsString());
                item.addProperty("msg", review.get("msg").getAsString());
                item.addProperty("name", review.get("customer").getAsString());
                item.addProperty("customerProfileImage", review.get("customerImage").getAsString());
                item.addProperty("createDate", review.get("createDate").getAsString());
                item.addProperty("helpful", "Helpful (" + review.getAsJsonArray("likes").size() + ")");
                item.addProperty("notHelpful", "Not helpful (" + review.getAsJsonArray("dislikes").size() + ")");
                reviews.add(item);
            }
        }
        info.addProperty("totalReviews", reviews.size());
        info.add("sellerReviews", reviews);
        return info;
    }

    private static String missingAddressField(Call call) {
        for (String key : new String[]{"name", "street", "city", "zip", "phone", "countryId"}) {
            if (call.text(key).isEmpty()) {
                return key.equals("countryId") ? "country" : key;
            }
        }
        return null;
    }

    private static void writeAddress(Call call, JsonObject address) {
        for (String key : ADDRESS_FIELDS) {
            address.addProperty(key, call.text(key));
        }
    }

    /** The signed-in customer reviews the seller with the path's id: stars 1-5, title and message. */
    private Object addSellerReview(Call call) {
        if (call.customer == null) {
            return answer(call, false, "Please sign in to write a review.");
        }
        JsonObject seller = find(data.getAsJsonArray("sellers"), "sellerId", call.param("id"));
        if (seller == null) {
            return answer(call, false, "No such seller: " + call.param("id") + ".");
        }
        return addReviewTo(call, "sellerReviews", "sellerId", seller.get("sellerId"));
    }

    /**
     * The signed-in customer asks to become a seller with a profile URL ("profileURL", not another
     * seller's) and a country ("countryId"); the request is kept on the customer ("sellerRequest")
     * for the shop to approve.
     */
    private Object becomeSeller(Call call) {
        if (call.customer == null) {
            return answer(call, false, "Please sign in to become a seller.");
        }
        if (!call.customer.get("sellerId").getAsString().isEmpty() || call.customer.has("sellerRequest")) {
            return answer(call, false, "You are a seller already or your request is being reviewed.");
        }
        String profileURL = call.text("profileURL");
        if (profileURL.isEmpty() || find(data.getAsJsonArray("countries"), "id", call.text("countryId")) == null) {
            return answer(call, false, "Please give a profile URL and a country.");
        }
        if (find(data.getAsJsonArray("sellers"), "profileURL", profileURL) != null) {
            return answer(call, false, "The profile URL " + profileURL + " is taken.");
        }
        JsonObject request = new JsonObject();
        request.addProperty("profileURL", profileURL);
        request.addProperty("countryId", call.text("countryId"));
        call.customer.add("sellerRequest", request);
        return answer(call, true, "Thank you! Your request to become a seller has been sent for approval.");
    }

    /** The signed-in seller's question to the shop's admin ("title", "body"), kept on the customer ("questions"). */
    private Object askToAdmin(Call call) {
        if (call.customer == null || call.customer.get("sellerId").getAsString().isEmpty()) {
            return answer(call, false, "Only a signed-in seller can ask the admin.");
        }
        if (call.text("title").isEmpty() || call.text("body").isEmpty()) {
            return answer(call, false, "Please give a title and a description.");
        }
        if (!call.customer.has("questions")) {
            call.customer.add("questions", new JsonArray());
        }
        JsonObject question = new JsonObject();
        question.addProperty("title", call.text("title"));
        question.addProperty("body", call.text("body"));
        call.customer.getAsJsonArray("questions").add(question);
        return answer(call, true, "Your question has been sent to the admin.");
    }

    /** The seller's state of an order line (new, approved, shipped), by the line's state as the buyer sees it. */
    private static final Map<String, String> SELLER_LINE_STATES = Map.of("Pending", "new", "Waiting", "new", "To ship", "approved", "Delivered", "shipped");

    /**
     * A SellerDashboardResponse: the signed-in seller's products by state (pending, approved,
     * rejected) and their order lines by state (new, approved, shipped).
     */
    private Object sellerDashboard(Call call) {
        if (call.customer == null || call.customer.get("sellerId").getAsString().isEmpty()) {
            return answer(call, false, "Please sign in as a seller to see your dashboard.");
        }
        JsonObject dashboard = new JsonObject();
        for (String state : new String[]{"pending", "approved", "rejected"}) {
            dashboard.addProperty(state + "ProductCount", sellerProductsOf(call, state).size());
        }
        for (String state : new String[]{"new", "approved", "shipped"}) {
            dashboard.addProperty(state + "_solCount", sellerOrderLinesOf(call, state).size());
        }
        JsonObject answer = answer(call, true, "");
        answer.add("sellerDashboard", dashboard);
        return answer;
    }

    /**
     * A SellerOrdersListResponse: one page (offset, limit) of the signed-in seller's order lines in
     * the "orderFilter" state (new, approved, shipped; empty: all), newest order first.
     */
    private Object sellerOrders(Call call) {
        String filter = call.text("orderFilter");
        if (call.customer == null || call.customer.get("sellerId").getAsString().isEmpty()) {
            return answer(call, false, "Please sign in as a seller to see your orders.");
        }
        if (!filter.isEmpty() && !SELLER_LINE_STATES.containsValue(filter)) {
            return answer(call, false, "Unknown order filter: " + filter + ".");
        }
        List<JsonObject[]> lines = sellerOrderLinesOf(call, filter);
        int offset = call.body.has("offset") ? call.body.get("offset").getAsInt() : 0;
        int limit = call.body.has("limit") ? call.body.get("limit").getAsInt() : lines.size();
        JsonArray page = new JsonArray();
        for (JsonObject[] orderLine : lines.subList(Math.min(offset, lines.size()), Math.min(offset + limit, lines.size()))) {
            JsonObject product = productOfVariant(orderLine[1].get("productId").getAsString());
            double unitPrice = product.has("discountPrice") ? product.get("discountPrice").getAsDouble() : product.get("price").getAsDouble();
            JsonObject item = new JsonObject();
            item.addProperty("orderReference", orderLine[0].get("name").getAsString());
            item.addProperty("customer", find(data.getAsJsonArray("customers"), "customerId", orderLine[0].get("customerId").getAsString()).get("name").getAsString());
            item.addProperty("createDate", orderLine[0].get("createDate").getAsString());
            item.addProperty("orderState", orderLine[1].get("state").getAsString());
            item.addProperty("subTotal", price(unitPrice * orderLine[1].get("qty").getAsInt()));
            page.add(item);
        }
        JsonObject answer = answer(call, true, "");
        answer.add("sellerOrderLines", page);
        answer.addProperty("offset", offset);
        answer.addProperty("tcount", lines.size());
        return answer;
    }

    /**
     * A SellerProductListResponse: one page (offset, limit) of the signed-in seller's products,
     * sold ones and "unpublishedProducts", in the "productType" state (pending, approved, rejected).
     */
    private Object sellerProducts(Call call) {
        String type = call.text("productType");
        if (call.customer == null || call.customer.get("sellerId").getAsString().isEmpty()) {
            return answer(call, false, "Please sign in as a seller to see your products.");
        }
        if (!java.util.Arrays.asList("pending", "approved", "rejected").contains(type)) {
            return answer(call, false, "Unknown product type: " + type + ".");
        }
        List<JsonObject> products = sellerProductsOf(call, type);
        int offset = call.body.has("offset") ? call.body.get("offset").getAsInt() : 0;
        int limit = call.body.has("limit") ? call.body.get("limit").getAsInt() : products.size();
        JsonArray page = new JsonArray();
        for (JsonObject product : products.subList(Math.min(offset, products.size()), Math.min(offset + limit, products.size()))) {
            JsonObject item = new JsonObject();
            item.addProperty("name", product.get("name").getAsString());
            JsonArray images = product.getAsJsonArray("images");
            item.addProperty("thumbNail", images.size() > 0 ? images.get(0).getAsString() : "");
            item.addProperty("priceUnit", price(product.get("price").getAsDouble()));
            item.addProperty("qty", String.valueOf(product.get("stock").getAsInt()));
            item.addProperty("state", type.substring(0, 1).toUpperCase(Locale.ROOT) + type.substring(1));
            page.add(item);
        }
        JsonObject answer = answer(call, true, "");
        answer.add("sellerProduct", page);
        answer.addProperty("offset", offset);
        answer.addProperty("tcount", products.size());
        return answer;
    }

    /** The signed-in seller's products (those the shop sells, then the unpublished ones) in the state. */
    private List<JsonObject> sellerProductsOf(Call call, String state) {
        List<JsonObject> found = new ArrayList<>();
        for (String list : new String[]{"products", "unpublishedProducts"}) {
            for (JsonElement e : data.getAsJsonArray(list)) {
                JsonObject product = e.getAsJsonObject();
                if (product.has("sellerId") && product.get("sellerId").getAsString().equals(call.customer.get("sellerId").getAsString())
                        && product.get("state").getAsString().equals(state)) {
                    found.add(product);
                }
            }
        }
        return found;
    }

    /** The signed-in seller's order lines ({order, line}) in the seller's state (empty: all), newest order first. */
    private List<JsonObject[]> sellerOrderLinesOf(Call call, String state) {
        List<JsonObject[]> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("orders")) {
            int at = 0;
            for (JsonElement l : e.getAsJsonObject().getAsJsonArray("lines")) {
                JsonObject product = productOfVariant(l.getAsJsonObject().get("productId").getAsString());
                if (product.has("sellerId") && product.get("sellerId").getAsString().equals(call.customer.get("sellerId").getAsString())
                        && (state.isEmpty() || state.equals(SELLER_LINE_STATES.get(l.getAsJsonObject().get("state").getAsString())))) {
                    found.add(at++, new JsonObject[]{e.getAsJsonObject(), l.getAsJsonObject()});
                }
            }
        }
        return found;
    }


    //endregion

    //region lookups

    private String price(double amount) {
        return String.format(Locale.US, "%s%.2f", data.get("currency").getAsString(), amount);
    }

    /** A KeyValuePairData: a total's title and its amount. */
    private static JsonObject titled(String title, String value) {
        JsonObject pair = new JsonObject();
        pair.addProperty("title", title);
        pair.addProperty("value", value);
        return pair;
    }

    /** Whether the category id is the category's own or one of its sub-categories'. */
    private static boolean inCategory(JsonObject category, String categoryId) {
        return category.get("categoryId").getAsString().equals(categoryId)
                || category(category.getAsJsonArray("children"), categoryId) != null;
    }

    /** Whether a comparison's outcome (below, equal, above zero) meets the domain operator. */
    private static boolean holds(int order, String operator) {
        switch (operator) {
            case "<": return order < 0;
            case "<=": return order <= 0;
            case ">": return order > 0;
            case ">=": return order >= 0;
            default: return order == 0;
        }
    }

    private JsonObject customerByEmail(String email) {
        for (JsonElement e : data.getAsJsonArray("customers")) {
            if (e.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject product(String productId) {
        return find(data.getAsJsonArray("products"), "productId", productId);
    }

    private JsonObject seller(int sellerId) {
        return find(data.getAsJsonArray("sellers"), "sellerId", String.valueOf(sellerId));
    }

    /** The category with this id anywhere in the tree. */
    private static JsonObject category(JsonArray tree, String categoryId) {
        for (JsonElement e : tree) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("categoryId").getAsString().equals(categoryId)) {
                return c;
            }
            JsonObject child = category(c.getAsJsonArray("children"), categoryId);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** One more than the highest id under the key. */
    private static String nextId(JsonArray list, String key) {
        int max = 0;
        for (JsonElement e : list) {
            max = Math.max(max, Integer.parseInt(e.getAsJsonObject().get(key).getAsString()));
        }
        return String.valueOf(max + 1);
    }


    private static final String[] ADDRESS_FIELDS = {"name", "street", "city", "zip", "phone", "countryId", "stateId"};

    /** The customer's addresses ("addresses"), made empty when they have none yet. */
    private static JsonArray addressesOf(JsonObject customer) {
        if (!customer.has("addresses")) {
            customer.add("addresses", new JsonArray());
        }
        return customer.getAsJsonArray("addresses");
    }

    private static JsonObject address(JsonObject customer, String id) {
        return find(addressesOf(customer), "id", id);
    }

    /** One more than the highest address id of all customers, so an address's url names it alone. */
    private String nextAddressId() {
        int max = 0;
        for (JsonElement e : data.getAsJsonArray("customers")) {
            max = Math.max(max, Integer.parseInt(nextId(addressesOf(e.getAsJsonObject()), "id")) - 1);
        }
        return String.valueOf(max + 1);
    }

    /** The address as the app shows it: name, street, city with state and zip, country and phone, one per line. */
    private String addressText(JsonObject address) {
        JsonObject country = find(data.getAsJsonArray("countries"), "id", address.get("countryId").getAsString());
        JsonObject state = country == null ? null : find(country.getAsJsonArray("states"), "id", address.get("stateId").getAsString());
        return address.get("name").getAsString() + "\n" + address.get("street").getAsString() + "\n"
                + address.get("city").getAsString() + (state == null ? "" : ", " + state.get("name").getAsString()) + " " + address.get("zip").getAsString()
                + "\n" + (country == null ? "" : country.get("name").getAsString() + "\n") + address.get("phone").getAsString();
    }

    //endregion

    //region HTTP

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            Call call = new Call(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                call.body = JsonParser.parseString(body).getAsJsonObject();
            }
            synchronized (this) {
                requestCounts.merge(call.path, 1, Integer::sum);
                identify(call, exchange.getRequestHeaders().getFirst("Authorization"));
                Route route = null;
                for (Route r : routes) {
                    if (r.matches(call)) {
                        route = r;
                        break;
                    }
                }
                if (route == null) {
                    status = 404;
                    answer = answer(call, false, "No such endpoint: " + call.verb + " " + call.path);
                } else {
                    answer = route.handler.answer(call);
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            answer = new JsonObject();
            ((JsonObject) answer).addProperty("success", false);
            ((JsonObject) answer).addProperty("message", "Server error: " + e);
        }
        byte[] bytes;
        if (answer instanceof byte[]) {
            bytes = (byte[]) answer;
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            bytes = new Gson().toJson(withImageUrls((JsonElement) answer)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        if (verbose) {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Reads the customer's login and password from the token (Base64 of {"login":..,"password":..}). */
    private void identify(Call call, String token) {
        if (token == null || token.trim().isEmpty()) {
            return;
        }
        String password;
        try {
            JsonObject credentials = JsonParser.parseString(
                    new String(Base64.getDecoder().decode(token.trim()), StandardCharsets.UTF_8)).getAsJsonObject();
            call.login = credentials.has("login") ? credentials.get("login").getAsString() : "";
            password = credentials.has("password") ? credentials.get("password").getAsString() : "";
        } catch (RuntimeException e) {
            call.login = "";
            return;
        }
        JsonObject customer = customerByEmail(call.login);
        if (customer != null && customer.get("password").getAsString().equals(password)) {
            call.customer = customer;
        }
    }

    /** Stored image paths ("/images/...") become addresses on this server. */
    private JsonElement withImageUrls(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), withImageUrls(entry.getValue()));
            }
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                copy.add(withImageUrls(item));
            }
            return copy;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/images/")) {
            return new JsonPrimitive("http://127.0.0.1:" + port() + e.getAsString());
        }
        return e;
    }

    /** The seed data: store-data.json on the classpath (test resources), else the file in stubs/server. */
    private static JsonObject loadSeedData() throws IOException {
        byte[] bytes;
        try (InputStream in = StoreServer.class.getResourceAsStream("/store-data.json")) {
            bytes = in != null ? readAll(in) : Files.readAllBytes(Paths.get("stubs/server/store-data.json"));
        }
        return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    //endregion

    /** Plain placeholder pictures for the image paths in the data: one colour, taken from the name. */
    static class Png {
        static byte[] plain(String name) {
            int width = 320;
            int height = 200;
            int rgb = 0x404040 | (name.hashCode() & 0xbfbfbf);
            try {
                ByteArrayOutputStream pixels = new ByteArrayOutputStream();
                try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
                    byte[] row = new byte[1 + 3 * width];
                    for (int x = 0; x < width; x++) {
                        row[1 + 3 * x] = (byte) (rgb >> 16);
                        row[2 + 3 * x] = (byte) (rgb >> 8);
                        row[3 + 3 * x] = (byte) rgb;
                    }
                    for (int y = 0; y < height; y++) {
                        deflate.write(row);
                    }
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
                chunk(png, "IHDR", new byte[]{0, 0, (byte) (width >> 8), (byte) width, 0, 0, (byte) (height >> 8), (byte) height, 8, 2, 0, 0, 0});
                chunk(png, "IDAT", pixels.toByteArray());
                chunk(png, "IEND", new byte[0]);
                return png.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void chunk(ByteArrayOutputStream png, String type, byte[] content) throws IOException {
            byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
            writeInt(png, content.length);
            png.write(typeBytes);
            png.write(content);
            CRC32 crc = new CRC32();
            crc.update(typeBytes);
            crc.update(content);
            writeInt(png, (int) crc.getValue());
        }

        private static void writeInt(ByteArrayOutputStream out, int value) {
            out.write(value >>> 24);
            out.write(value >>> 16);
            out.write(value >>> 8);
            out.write(value);
        }
    }
}
