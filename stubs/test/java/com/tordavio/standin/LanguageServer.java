/*
 * Answers speech text POSTed over HTTP on a loopback port picked when it starts. Its replies come
 * only from its fixed word rows and its seven-item catalogue, not from any language-understanding
 * service, and text that matches none of them gets rc 4. On /aiui it tries the song pattern first,
 * then story or news, then the PHRASES rows in order. On /usc it handles catalogue songs and
 * alarms. Every media URL it returns points back at this server's /media/ path, which serves the
 * same silent WAV whatever name the URL carries.
 */
package com.tordavio.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the two language-understanding servers behind the voice commands, for tests and
 * runs. It listens on loopback and answers the text POSTed to /aiui (lamp, volume, source, player,
 * song, story and news requests) and to /usc (songs from its catalogue, alarms) with JSON of the
 * shapes EventParseUtil reads, worked out from the words of the text; text it does not understand
 * gets {"rc":4}. The media URLs in its results point at /media/, which serves a short silent WAV.
 */
public class LanguageServer {

    private static final String LIGHT = "SANCOCHIP.SCCAI_Light";
    private static final String VOLUME = "SANCOCHIP.SCCAI_Volume";
    private static final String MODE = "SANCOCHIP.SCCAITest01";
    private static final String MUSIC = "SANCOCHIP.SCCAI_Music";
    /** Words that must all be in the text, service, normValue of the slot; the first row found wins. */
    private static final String[][] PHRASES = {
            {"light off", LIGHT, "light_switch_off"},
            {"red", LIGHT, "light_color_red"},
            {"green", LIGHT, "light_color_green"},
            {"blue", LIGHT, "light_color_blue"},
            {"cyan", LIGHT, "light_color_cyan"},
            {"yellow", LIGHT, "light_color_yellow"},
            {"purple", LIGHT, "light_color_purple"},
            {"white", LIGHT, "light_color_white"},
            {"orange", LIGHT, "light_color_orange"},
            {"brightest", LIGHT, "light_change_max"},
            {"dimmest", LIGHT, "light_change_min"},
            {"brighter", LIGHT, "light_change_plus"},
            {"dimmer", LIGHT, "light_change_minus"},
            {"light on", LIGHT, "light_switch_on"},
            {"loudest", VOLUME, "volume_change_max"},
            {"quietest", VOLUME, "volume_change_min"},
            {"volume up", VOLUME, "volume_change_plus"},
            {"volume down", VOLUME, "volume_change_minus"},
            {"switch bluetooth", MODE, "mode_Blue"},
            {"switch usb", MODE, "mode_USB"},
            {"switch card", MODE, "mode_TF"},
            {"switch radio", MODE, "mode_FM"},
            {"switch aux", MODE, "mode_AUX"},
            {"switch optical", MODE, "mode_SPD"},
            {"previous", MUSIC, "music_previous"},
            {"next", MUSIC, "music_next"},
            {"shuffle", MUSIC, "music_mode_random"},
            {"in order", MUSIC, "music_mode_default"},
            {"repeat one", MUSIC, "music_mode_single"},
            {"pause", MUSIC, "music_pause"},
            {"stop", MUSIC, "music_stop"},
            {"play", MUSIC, "music_play"},
    };
    /** Kind, title, by, album or source. */
    private static final String[][] CATALOGUE = {
            {"song", "Harbour Lights", "Ann Lee", "Coast"},
            {"song", "Morning", "Ann Lee", "Coast"},
            {"song", "Blue Road", "The Milers", "Highway"},
            {"story", "The Fox and the Crow", "Aesop", ""},
            {"story", "The Tortoise and the Hare", "Aesop", ""},
            {"news", "Harbour reopens after the storm", "Evening Desk", "City Radio"},
            {"news", "Local team wins the cup", "Sports Desk", "City Radio"},
    };
    /** "play the song X" asks for a song, "play songs by X" for an artist. */
    private static final Pattern SONG = Pattern.compile("play (?:the )?song (.+)|play songs by (.+)");
    private static final Pattern TIME = Pattern.compile("(\\d{1,2})(?::(\\d{2}))?\\s*(am|pm)?");

    private final HttpServer server;

    public LanguageServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/aiui", exchange -> reply(exchange, "application/json", aiui(text(exchange)).toJSONString().getBytes(StandardCharsets.UTF_8)));
        server.createContext("/usc", exchange -> reply(exchange, "application/json", usc(text(exchange)).toJSONString().getBytes(StandardCharsets.UTF_8)));
        server.createContext("/media/", exchange -> reply(exchange, "audio/wav", silence()));
        server.start();
    }

    /** The address for the app's SEMANTICS_SERVER setting. */
    public String address() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private JSONObject aiui(String text) {
        Matcher song = SONG.matcher(text);
        if (song.find()) {
            String name = song.group(1) != null ? "song" : "artist";
            String value = song.group(1) != null ? song.group(1) : song.group(2);
            return semantic("musicX", "PLAY", new JSONObject().fluentPut("name", name).fluentPut("value", value).fluentPut("normValue", value));
        }
        for (String kind : new String[]{"story", "news"}) {
            if (words(text).contains(kind)) {
                JSONArray result = new JSONArray();
                for (String[] item : find(kind, text)) {
                    result.add("story".equals(kind)
                            ? new JSONObject().fluentPut("name", item[1]).fluentPut("author", item[2]).fluentPut("playUrl", media(item))
                            : new JSONObject().fluentPut("title", item[1]).fluentPut("name", item[2]).fluentPut("source", item[3]).fluentPut("url", media(item)));
                }
                return new JSONObject().fluentPut("service", kind)
                        .fluentPut("data", new JSONObject().fluentPut("result", result))
                        .fluentPut("answer", new JSONObject().fluentPut("text", "Playing " + result.getJSONObject(0).getString(kind.equals("story") ? "name" : "title") + "."));
            }
        }
        for (String[] phrase : PHRASES) {
            if (words(text).containsAll(Arrays.asList(phrase[0].split(" ")))) {
                return semantic(phrase[1], MODE.equals(phrase[1]) ? "modify_mode" : "control", new JSONObject().fluentPut("name", "action").fluentPut("value", phrase[0]).fluentPut("normValue", phrase[2]));
            }
        }
        return notUnderstood(text);
    }

    private JSONObject usc(String text) {
        Matcher song = SONG.matcher(text);
        if (song.find()) {
            JSONArray musicinfo = new JSONArray();
            for (String[] item : find("song", song.group(1) != null ? song.group(1) : song.group(2))) {
                musicinfo.add(new JSONObject().fluentPut("title", item[1]).fluentPut("artist", item[2]).fluentPut("album", item[3])
                        .fluentPut("url", media(item)));
            }
            if (musicinfo.isEmpty()) {
                return notUnderstood(text);
            }
            return new JSONObject().fluentPut("service", "cn.yunzhisheng.music")
                    .fluentPut("general", new JSONObject().fluentPut("text", "Playing " + musicinfo.getJSONObject(0).getString("title") + "."))
                    .fluentPut("data", new JSONObject().fluentPut("result", new JSONObject().fluentPut("musicinfo", musicinfo)));
        }
        if (words(text).contains("alarm")) {
            // A one-off alarm's intent carries no repeat field (a null value is left out).
            JSONObject intent = new JSONObject().fluentPut("repeatDate", words(text).contains("weekdays") ? "WORKDAY" : null);
            Matcher time = TIME.matcher(text);
            if (time.find()) {
                int hour = Integer.parseInt(time.group(1));
                if (time.group(3) != null) {
                    hour = hour % 12 + ("pm".equals(time.group(3)) ? 12 : 0);
                }
                Calendar day = Calendar.getInstance();
                if (words(text).contains("tomorrow")) {
                    day.add(Calendar.DAY_OF_MONTH, 1);
                }
                intent.fluentPut("date", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day.getTime()))
                        .fluentPut("time", String.format(Locale.ROOT, "%02d:%s:00", hour, time.group(2) != null ? time.group(2) : "00"));
            }
            return new JSONObject().fluentPut("service", "cn.yunzhisheng.alarm").fluentPut("code", "ALARM_SET")
                    .fluentPut("semantic", new JSONObject().fluentPut("intent", intent));
        }
        return notUnderstood(text);
    }

    private static JSONObject semantic(String service, String intent, JSONObject slot) {
        JSONArray slots = new JSONArray();
        slots.add(slot);
        JSONArray semantic = new JSONArray();
        semantic.add(new JSONObject().fluentPut("intent", intent).fluentPut("slots", slots));
        return new JSONObject().fluentPut("rc", 0).fluentPut("service", service).fluentPut("semantic", semantic);
    }

    private static JSONObject notUnderstood(String text) {
        return new JSONObject().fluentPut("rc", 4).fluentPut("text", text);
    }

    /** Catalogue items of a kind whose title or author is named in the key, or all of that kind if none is. */
    private static List<String[]> find(String kind, String key) {
        List<String[]> all = new ArrayList<>();
        List<String[]> named = new ArrayList<>();
        for (String[] item : CATALOGUE) {
            if (item[0].equals(kind)) {
                all.add(item);
                if (key.contains(item[1].toLowerCase(Locale.ROOT)) || key.contains(item[2].toLowerCase(Locale.ROOT))) {
                    named.add(item);
                }
            }
        }
        return named.isEmpty() && !"song".equals(kind) ? all : named;
    }

    private String media(String[] item) {
        return address() + "/media/" + item[1].replace(' ', '_') + ".wav";
    }

    private static Set<String> words(String text) {
        return new HashSet<>(Arrays.asList(text.split("[^a-z0-9:]+")));
    }

    private static String text(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).toLowerCase(Locale.ROOT).trim();
    }

    private static void reply(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A tenth of a second of silence: 8 kHz, 8-bit mono PCM. */
    private static byte[] silence() {
        int samples = 800;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        while (wav.hasRemaining()) {
            wav.put((byte) 0x80);
        }
        return wav.array();
    }
}
