/*
 * Stand-in for the print-management server ("client services") that the device app calls over
 * HTTP/JSON. It serves, below /rennefen_clientservices, exactly the URIs the app's web API client
 * calls; every answer is computed from the JSON data it was given and the request. Each request
 * and what was done is logged to stdout.
 */
package clientservices.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * A small HTTP(S) server on 127.0.0.1 answering the client's calls from its live JSON data.
 */
public class ClientServicesServer {

    private static final String CONTEXT = "/rennefen_clientservices";
    private static final String SECURE = "/printapi/securejobs/";

    /** Auth option names (AuthenticationOption.getName) and the credentials each accepts. */
    private static final String[][] AUTH_OPTIONS = {
        { "PIN Code", "pin" },
        { "PIN and Password", "pin password" },
        { "Card Reader", "card" },
        { "Card Reader and Password", "card password" },
        { "Card Reader or PIN", "pin card" },
        { "Card Reader/PIN and Password", "pin card password" },
        { "Network", "network password" } };

    private final JSONObject data;
    private final Map tokens = new HashMap();
    private SSLContext sslContext;
    private HttpServer server;

    /** An answer: HTTP status, JSON body and what was done, for the log. */
    private static class Reply {
        final int status;
        final Object body;
        final String note;

        Reply(int status, Object body, String note) {
            this.status = status;
            this.body = body;
            this.note = note;
        }
    }

    /**
     * @param data the server's data (copiers, users, fields, jobs); kept and changed in place
     */
    public ClientServicesServer(JSONObject data) {
        this.data = data;
    }

    /**
     * Reads a data file.
     * @param in the JSON text, UTF-8
     * @return the data
     * @throws IOException if it cannot be read or parsed
     */
    public static JSONObject load(InputStream in) throws IOException {
        try {
            return (JSONObject) new JSONParser().parse(new InputStreamReader(in, "UTF-8"));
        } catch (ParseException e) {
            throw new IOException("Bad data file: " + e);
        }
    }

    /**
     * Starts serving on 127.0.0.1.
     * @param port the port, 0 for any free one
     * @return the port bound
     * @throws IOException if the port cannot be bound
     */
    public int start(int port) throws IOException {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port);
        if (sslContext == null) {
            server = HttpServer.create(address, 0);
        } else {
            HttpsServer httpsServer = HttpsServer.create(address, 0);
            httpsServer.setHttpsConfigurator(new HttpsConfigurator(sslContext));
            server = httpsServer;
        }
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    /** Stops serving. */
    public void stop() {
        server.stop(0);
    }

    /**
     * @return the live data, with the changes the requests made
     */
    public JSONObject getData() {
        return data;
    }

    /**
     * Runs the server until killed.
     * @param args port, data file path[, keystore path, keystore password for HTTPS]
     * @throws Exception if it cannot start
     */
    public static void main(String[] args) throws Exception {
        if (args.length != 2 && args.length != 4) {
            System.err.println("usage: ClientServicesServer PORT DATA_FILE [KEYSTORE PASSWORD]");
            System.exit(2);
        }
        ClientServicesServer stub = new ClientServicesServer(load(new FileInputStream(args[1])));
        if (args.length == 4) {
            char[] password = args[3].toCharArray();
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(new FileInputStream(args[2]), password);
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keyStore, password);
            stub.sslContext = SSLContext.getInstance("TLS");
            stub.sslContext.init(keyManagers.getKeyManagers(), null, null);
        }
        int port = stub.start(Integer.parseInt(args[0]));
        System.out.println("client services stand-in at " + (args.length == 4 ? "https" : "http") + "://127.0.0.1:" + port + CONTEXT);
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Reply reply;
        try {
            Map query = parseQuery(exchange.getRequestURI().getRawQuery());
            Object body = readBody(exchange.getRequestBody());
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = (auth != null && auth.startsWith("Bearer ")) ? auth.substring(7) : null;
            if (path.startsWith(CONTEXT + "/")) {
                reply = route(method, path.substring(CONTEXT.length()), query, body, token);
            } else {
                reply = error(404, "Not found", path);
            }
        } catch (RuntimeException e) {
            JSONObject failure = new JSONObject();
            failure.put("Message", "An error has occurred.");
            failure.put("ExceptionType", e.getClass().getName());
            failure.put("StackTrace", String.valueOf(e.getMessage()));
            reply = new Reply(500, failure, "failed: " + e);
        }
        byte[] bytes = JSONValue.toJSONString(reply.body).getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
        System.out.println(method + " " + exchange.getRequestURI() + " -> " + reply.status + " " + reply.note);
    }

    private Reply route(String method, String path, Map query, Object body, String token) {
        String[] part = path.substring(1).split("/");
        if (path.equals("/ping")) {
            return new Reply(200, Boolean.TRUE, "reachable");
        } else if (path.equals("/token") && method.equals("POST")) {
            return issueToken((JSONObject) body);
        } else if (path.startsWith("/copiers/") && method.equals("GET")) {
            return copierSession(path.substring("/copiers/".length()), (String) query.get("type"));
        } else if (path.equals("/customfields/search") && method.equals("POST")) {
            return searchValues((JSONObject) body);
        } else if (part.length == 4 && part[0].equals("customfields") && part[2].equals("values")) {
            return findValue(Integer.parseInt(part[1]), Integer.parseInt(part[3]), (String) query.get("code"));
        } else if (path.equals("/jobs") && method.equals("POST")) {
            return saveJob((JSONObject) body);
        } else if (!path.startsWith("/user") && !path.startsWith(SECURE)) {
            return error(404, "Not found", path);
        }
        if (token == null && path.startsWith(SECURE + "releasecode/")) {
            return releaseCode(null, part, query);
        }
        JSONObject user = (JSONObject) tokens.get(token);
        if (user == null) {
            return error(401, "Authorization has been denied for this request.", "missing or unknown bearer token");
        }
        JSONObject wireUser = (JSONObject) user.get("User");
        if (path.equals("/user")) {
            return new Reply(200, wireUser, "user " + wireUser.get("Id"));
        } else if (path.equals("/user/info")) {
            return new Reply(200, user.get("Info"), "info of user " + wireUser.get("Id"));
        } else if (path.equals("/user/cards") && method.equals("POST")) {
            return registerCard(user, (String) ((JSONObject) body).get("Data"));
        } else if (path.startsWith(SECURE)) {
            return secureJobs(user, part, query, body);
        }
        return error(404, "Not found", path);
    }

    private Reply issueToken(JSONObject request) {
        String option = (String) request.get("auth_option");
        String ident = String.valueOf(request.get("username"));
        String password = String.valueOf(request.get("password"));
        String accepts = "";
        for (int i = 0; i < AUTH_OPTIONS.length; i++) {
            if (AUTH_OPTIONS[i][0].equals(option)) {
                accepts = AUTH_OPTIONS[i][1];
            }
        }
        JSONObject found = null;
        for (Iterator users = list("Users").iterator(); found == null && users.hasNext();) {
            JSONObject user = (JSONObject) users.next();
            JSONObject wireUser = (JSONObject) user.get("User");
            if ((accepts.indexOf("pin") >= 0 && ident.equals(user.get("Pin")))
                    || (accepts.indexOf("card") >= 0 && list(user, "Cards").contains(ident))
                    || (accepts.indexOf("network") >= 0 && isNetworkName(wireUser, ident))) {
                found = user;
            }
        }
        String refusal = null;
        if (found == null) {
            refusal = accepts.startsWith("card") ? "invalid_card" : "invalid_grant";
        } else if (accepts.indexOf("password") >= 0 && !password.equals(found.get("Password"))) {
            refusal = "invalid_grant";
        } else if (Boolean.TRUE.equals(found.get("Inactive"))) {
            refusal = "invalid_userinactive";
        }
        JSONObject answer = new JSONObject();
        if (refusal != null) {
            answer.put("error", refusal);
            answer.put("error_description", "login refused for " + option);
            return new Reply(400, answer, "refused " + option + ": " + refusal);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, found);
        answer.put("access_token", token);
        answer.put("token_type", "bearer");
        answer.put("expires_in", new Long(3600));
        return new Reply(200, answer, "token for user " + ((JSONObject) found.get("User")).get("Id") + " by " + option);
    }

    private static boolean isNetworkName(JSONObject wireUser, String ident) {
        int slash = ident.indexOf('\\');
        if (slash >= 0 && !ident.substring(0, slash).equalsIgnoreCase((String) wireUser.get("Domain"))) {
            return false;
        }
        return ident.substring(slash + 1).equalsIgnoreCase((String) wireUser.get("NetworkName"));
    }

    private Reply copierSession(String serial, String type) {
        JSONObject copier = null;
        for (Iterator copiers = list("Copiers").iterator(); copiers.hasNext();) {
            JSONObject candidate = (JSONObject) copiers.next();
            if (serial.equals(candidate.get("Serial"))) {
                copier = candidate;
            }
        }
        JSONObject wireCopier = copier == null ? null : new JSONObject((Map) copier.get("Copier"));
        if (wireCopier == null || (type != null && !type.equals(String.valueOf(wireCopier.get("CopierType"))))) {
            return error(404, "Copier not found", "no copier of type " + type + " with serial " + serial);
        }
        wireCopier.put("Config", encodeConfig((JSONObject) copier.get("Config")));
        JSONObject session = new JSONObject();
        session.put("Unlicensed", Boolean.valueOf(Boolean.TRUE.equals(copier.get("Unlicensed"))));
        session.put("Copier", wireCopier);
        session.put("Settings", data.get("Settings"));
        session.put("AllSizes", list("AllSizes"));
        session.put("AllFields", list("AllFields"));
        return new Reply(200, session, "session of copier " + serial);
    }

    /**
     * The copier's Config: base64 of a UTF-8 byte order mark and the config XML, built from the
     * copier's flat options and the named sections of ConfigSections.
     */
    private String encodeConfig(JSONObject config) {
        StringBuffer xml = new StringBuffer("<EmbeddedConfig>");
        Map flat = new TreeMap(config);
        flat.remove("Sections");
        for (Iterator keys = flat.keySet().iterator(); keys.hasNext();) {
            String key = (String) keys.next();
            String value = String.valueOf(flat.get(key)).replaceAll("&", "&amp;").replaceAll("<", "&lt;");
            xml.append('<').append(key).append('>').append(value).append("</").append(key).append('>');
        }
        for (Iterator sections = list(config, "Sections").iterator(); sections.hasNext();) {
            xml.append(((JSONObject) data.get("ConfigSections")).get(sections.next()));
        }
        xml.append("</EmbeddedConfig>");
        try {
            byte[] text = xml.toString().getBytes("UTF-8");
            byte[] bytes = new byte[text.length + 3];
            bytes[0] = (byte) 0xEF;
            bytes[1] = (byte) 0xBB;
            bytes[2] = (byte) 0xBF;
            System.arraycopy(text, 0, bytes, 3, text.length);
            return Base64.getEncoder().encodeToString(bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e.toString());
        }
    }

    private Reply findValue(int fieldId, int parentValueId, String code) {
        for (Iterator values = values(fieldId, parentValueId).iterator(); values.hasNext();) {
            JSONObject value = (JSONObject) values.next();
            if (String.valueOf(value.get("Code")).equalsIgnoreCase(code)) {
                return new Reply(200, value, "value " + value.get("ValueId") + " of field " + fieldId);
            }
        }
        return error(404, "No matching value", "field " + fieldId + " has no value " + code);
    }

    private Reply searchValues(JSONObject search) {
        int fieldId = toInt(search.get("FieldId"));
        int parentValueId = toInt(search.get("ParentValueId"));
        String searchFor = search.get("SearchFor") == null ? "" : decode((String) search.get("SearchFor"));
        String text = searchFor.replaceAll("\\*", "").toLowerCase();
        List matches = new ArrayList();
        for (Iterator values = values(fieldId, parentValueId).iterator(); values.hasNext();) {
            JSONObject value = (JSONObject) values.next();
            if ((value.get("Code") + " " + value.get("Description")).toLowerCase().indexOf(text) >= 0) {
                matches.add(value);
            }
        }
        int pageNumber = Math.max(1, toInt(search.get("PageNumber")));
        int pageSize = toInt(search.get("PageSize"));
        if (pageSize <= 0) {
            pageSize = Math.max(1, matches.size());
        }
        JSONObject answer = new JSONObject();
        answer.put("FieldId", new Long(fieldId));
        answer.put("ParentValueId", new Long(parentValueId));
        answer.put("SearchFor", searchFor);
        answer.put("PageNumber", new Long(pageNumber));
        answer.put("PageSize", new Long(pageSize));
        answer.put("PageCount", new Long((matches.size() + pageSize - 1) / pageSize));
        answer.put("MatchingValues", page(matches, pageSize, pageNumber));
        return new Reply(200, answer, matches.size() + " values of field " + fieldId + " match '" + searchFor + "'");
    }

    /** The values of a field, only those under the parent value if one is given. */
    private List values(int fieldId, int parentValueId) {
        List found = new ArrayList();
        for (Iterator values = list("FieldValues").iterator(); values.hasNext();) {
            JSONObject value = (JSONObject) values.next();
            if (toInt(value.get("FieldId")) == fieldId
                    && (parentValueId <= 0 || toInt(value.get("ParentValueId")) == parentValueId)) {
                found.add(value);
            }
        }
        return found;
    }

    private Reply saveJob(JSONObject job) {
        list("SavedJobs").add(job);
        double cost = 0;
        long bwPages = 0;
        long colorPages = 0;
        for (Iterator pageSets = list((JSONObject) job.get("Costing"), "PageSets").iterator(); pageSets.hasNext();) {
            JSONObject pageSet = (JSONObject) pageSets.next();
            bwPages += toInt(pageSet.get("BWPages"));
            colorPages += toInt(pageSet.get("ColorPages"));
            cost += toInt(pageSet.get("BWPages")) * toDouble(pageSet.get("BaseBWUnitCost"))
                    + toInt(pageSet.get("ColorPages")) * toDouble(pageSet.get("BaseColorUnitCost"));
        }
        JSONObject user = findUser(toInt(job.get("UserId")));
        if (user == null) {
            return new Reply(200, new JSONObject(), "job saved for user " + job.get("UserId") + " (no allowance)");
        }
        JSONObject allowance = (JSONObject) ((JSONObject) user.get("User")).get("Allowance");
        if (Boolean.TRUE.equals(job.get("UpdateBalances"))) {
            int type = toInt(allowance.get("Type"));
            if (type == 1) {
                charge(allowance, "BWBalanceRemaining", cost);
            } else if (type == 2) {
                charge(allowance, "BWBalanceRemaining", bwPages + colorPages);
            } else if (type == 3 || type == 5) {
                charge(allowance, "BWBalanceRemaining", bwPages);
            }
            if (type == 4 || type == 5) {
                charge(allowance, "ColorBalanceRemaining", colorPages);
            }
        }
        return new Reply(200, allowance, "job saved for user " + job.get("UserId") + ": " + bwPages + " bw, "
                + colorPages + " color pages, cost " + cost);
    }

    private static void charge(JSONObject allowance, String balance, double amount) {
        double left = toDouble(allowance.get(balance)) - amount;
        allowance.put(balance, new Double(Math.round(left * 100) / 100.0));
    }

    private Reply registerCard(JSONObject user, String card) {
        boolean taken = card == null || card.length() == 0;
        for (Iterator users = list("Users").iterator(); users.hasNext();) {
            taken |= list((JSONObject) users.next(), "Cards").contains(card);
        }
        if (taken) {
            return error(400, "The card cannot be registered", "empty or already registered card");
        }
        list(user, "Cards").add(card);
        return new Reply(200, new JSONObject(), "card registered to user " + ((JSONObject) user.get("User")).get("Id"));
    }

    private Reply secureJobs(JSONObject user, String[] part, Map query, Object body) {
        int userId = toInt(((JSONObject) user.get("User")).get("Id"));
        String action = part.length > 2 ? part[2] : "";
        if (action.equals("count")) {
            return new Reply(200, new Long(heldJobs(userId, -1).size()), "held jobs of user " + userId + " counted");
        } else if (action.equals("list") && part.length == 8) {
            List jobs = heldJobs(userId, Integer.parseInt(part[4]));
            final boolean ascending = Boolean.valueOf(part[7]).booleanValue();
            Collections.sort(jobs, new Comparator() {
                public int compare(Object first, Object second) {
                    int order = String.valueOf(((Map) first).get("DateSubmitted")).compareTo(String.valueOf(((Map) second).get("DateSubmitted")));
                    return ascending ? order : -order;
                }
            });
            int pageSize = Math.max(1, Integer.parseInt(part[5]));
            JSONObject answer = new JSONObject();
            answer.put("PageIndex", new Long(Integer.parseInt(part[6])));
            answer.put("PageCount", new Long((jobs.size() + pageSize - 1) / pageSize));
            answer.put("PagedList", page(jobs, pageSize, Integer.parseInt(part[6])));
            return new Reply(200, answer, jobs.size() + " held jobs of user " + userId + " in queue " + part[4]);
        } else if (action.equals("queue") && part.length == 5) {
            JSONObject job = heldJob(userId, Integer.parseInt(part[3]), Integer.parseInt(part[4]));
            return job == null ? error(404, "No such job", "job " + part[4]) : new Reply(200, job, "held job " + part[4]);
        } else if (action.equals("releasecode")) {
            return releaseCode(user, part, query);
        } else if (action.equals("releaseall") && part.length == 4) {
            int queue = Integer.parseInt(part[3]);
            return release(heldJobs(userId, queue), queue, false, "released all jobs of user " + userId);
        } else if (action.equals("release") && part.length == 4) {
            int queue = Integer.parseInt(part[3]);
            return release(heldJobs(userId, queue, (List) body), queue, false, "released selected jobs of user " + userId);
        } else if (action.equals("release") && part.length == 5) {
            int queue = Integer.parseInt(part[4]);
            boolean ignore = Boolean.valueOf((String) query.get("ignoreCompatibility")).booleanValue();
            JSONObject job = heldJob(userId, queue, Integer.parseInt(part[3]));
            return job == null ? error(404, "No such job", "job " + part[3])
                    : release(Collections.singletonList(job), queue, ignore, "released job " + part[3]);
        } else if (action.equals("delete") && part.length == 4) {
            List jobs;
            if (part[3].equals("all")) {
                jobs = heldJobs(userId, -1);
            } else if (part[3].equals("multiple")) {
                jobs = heldJobs(userId, -1, (List) body);
            } else {
                jobs = heldJobs(userId, -1, Collections.singletonList(new Long(part[3])));
            }
            list("HeldJobs").removeAll(jobs);
            return new Reply(200, new JSONObject(), jobs.size() + " held jobs of user " + userId + " deleted");
        }
        return error(404, "Not found", SECURE + action);
    }

    /** Releases the job of a release code: any user's job when no user (anonymous), else the user's. */
    private Reply releaseCode(JSONObject user, String[] part, Map query) {
        JSONObject settings = (JSONObject) data.get("Settings");
        if (!Boolean.TRUE.equals(settings.get("UseReleaseCodes"))
                || (user == null && !Boolean.TRUE.equals(settings.get("AllowAnonymousRelease")))) {
            return error(403, "Release codes are not allowed", "UseReleaseCodes/AllowAnonymousRelease off");
        }
        int queue = Integer.parseInt(part[3]);
        String code = (String) query.get("code");
        for (Iterator jobs = list("HeldJobs").iterator(); jobs.hasNext();) {
            JSONObject job = (JSONObject) jobs.next();
            if (toInt(job.get("QueueId")) == queue && String.valueOf(job.get("ReleaseCode")).equals(code)
                    && (user == null || job.get("UserId").equals(((JSONObject) user.get("User")).get("Id")))) {
                return release(Collections.singletonList(job), queue, false, "released job " + job.get("SecureJobId") + " by code");
            }
        }
        JSONObject message = new JSONObject();
        message.put("Message", "No held job has this release code");
        message.put("Title", "Release code");
        message.put("Type", new Long(0));
        JSONObject result = new JSONObject();
        result.put("Result", new Long(1));
        result.put("CancelReason", new Long(13));
        result.put("CancelMessage", message);
        result.put("ReleasedCount", new Long(0));
        result.put("NotReleasedCount", new Long(0));
        return new Reply(200, result, "no held job for code " + code);
    }

    /** Releases jobs to a queue; a job not Releasable (incompatible) only when ignoreCompatibility. */
    private Reply release(List jobs, int queue, boolean ignoreCompatibility, String note) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        int released = 0;
        JSONObject releasedJob = null;
        for (Iterator it = new ArrayList(jobs).iterator(); it.hasNext();) {
            JSONObject job = (JSONObject) it.next();
            if (Boolean.TRUE.equals(job.get("Releasable")) || ignoreCompatibility) {
                long remaining = toInt(job.get("ReleasesRemaining")) - 1;
                job.put("ReleasesRemaining", new Long(remaining));
                if (remaining <= 0) {
                    list("HeldJobs").remove(job);
                }
                releasedJob = new JSONObject(job);
                releasedJob.put("ReleaseDate", format.format(new Date()));
                releasedJob.put("ReleasedToQueueId", new Long(queue));
                list("ReleasedJobs").add(releasedJob);
                released++;
            }
        }
        int notReleased = jobs.size() - released;
        JSONObject result = new JSONObject();
        result.put("Result", new Long(notReleased == 0 ? 0 : 1));
        result.put("CancelReason", new Long(notReleased == 0 ? 0 : 14));
        result.put("ReleasedCount", new Long(released));
        result.put("NotReleasedCount", new Long(notReleased));
        if (jobs.size() == 1 && releasedJob != null) {
            result.put("ReleaseJob", releasedJob);
        }
        return new Reply(200, result, note + ": " + released + " released, " + notReleased + " not (incompatible)");
    }

    /** The user's held jobs, in the queue unless it is -1, and among the ids if given. */
    private List heldJobs(int userId, int queue, List ids) {
        List found = new ArrayList();
        for (Iterator jobs = list("HeldJobs").iterator(); jobs.hasNext();) {
            JSONObject job = (JSONObject) jobs.next();
            if (toInt(job.get("UserId")) == userId && (queue == -1 || toInt(job.get("QueueId")) == queue)
                    && (ids == null || ids.contains(job.get("SecureJobId")))) {
                found.add(job);
            }
        }
        return found;
    }

    private List heldJobs(int userId, int queue) {
        return heldJobs(userId, queue, null);
    }

    private JSONObject heldJob(int userId, int queue, int jobId) {
        List jobs = heldJobs(userId, queue, Collections.singletonList(new Long(jobId)));
        return jobs.isEmpty() ? null : (JSONObject) jobs.get(0);
    }

    private JSONObject findUser(int userId) {
        for (Iterator users = list("Users").iterator(); users.hasNext();) {
            JSONObject user = (JSONObject) users.next();
            if (toInt(((JSONObject) user.get("User")).get("Id")) == userId) {
                return user;
            }
        }
        return null;
    }

    private static JSONArray page(List items, int pageSize, int pageNumber) {
        int from = Math.min(items.size(), Math.max(0, (pageNumber - 1) * pageSize));
        return new JSONArray(items.subList(from, Math.min(items.size(), from + pageSize)));
    }

    private JSONArray list(String key) {
        return list(data, key);
    }

    /** The array under the key, created empty when missing. */
    private static JSONArray list(JSONObject owner, String key) {
        JSONArray array = (JSONArray) owner.get(key);
        if (array == null) {
            array = new JSONArray();
            owner.put(key, array);
        }
        return array;
    }

    private static int toInt(Object number) {
        return number == null ? 0 : ((Number) number).intValue();
    }

    /** A number, or decimal text as the client writes costs (".05", maybe with a decimal comma). */
    private static double toDouble(Object number) {
        if (number instanceof Number) {
            return ((Number) number).doubleValue();
        }
        return number == null ? 0 : Double.parseDouble(number.toString().replace(',', '.'));
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e.toString());
        }
    }

    private static Map parseQuery(String rawQuery) {
        Map query = new HashMap();
        String[] pairs = rawQuery == null ? new String[0] : rawQuery.split("&");
        for (int i = 0; i < pairs.length; i++) {
            int equals = pairs[i].indexOf('=');
            if (equals > 0) {
                query.put(decode(pairs[i].substring(0, equals)), decode(pairs[i].substring(equals + 1)));
            }
        }
        return query;
    }

    private static Object readBody(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int read = in.read(buffer); read > 0; read = in.read(buffer)) {
            bytes.write(buffer, 0, read);
        }
        String text = bytes.toString("UTF-8").trim();
        return text.length() == 0 ? null : JSONValue.parse(text);
    }

    private static Reply error(int status, String message, String detail) {
        JSONObject body = new JSONObject();
        body.put("Message", message);
        body.put("MessageDetail", detail);
        return new Reply(status, body, message + " (" + detail + ")");
    }
}
