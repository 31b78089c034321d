/*
 * Turns a spoken or typed request into a MessageMode that names an action and a reply, and parses
 * the track lists that some music lookups return. parseTextNlu sends the text through
 * SemanticsUtil.AiuiChannel and maps the reply with parseMessage. For the actions PARSE_NOTHING,
 * OPENQA and MUSIC_X it then sends the same text through SemanticsUtil.USCChannel, and parseUSC
 * refines that same MessageMode. parseCallTextNlu handles the yes, no and cancel replies that
 * follow a call question before it falls back to the same semantic parse. parseMessage reads and
 * writes shared state on LbMainActivity.getInstance().gVariable: it sets the colour picker degree
 * and reads the contact list. The smaller helpers turn JSON arrays into track lists, text or
 * contact rows.
 */
package com.tordavio.tordavio_v3.uitl;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tordavio.tordavio_v3.R;
import com.tordavio.tordavio_v3.base.AppContent;
import com.tordavio.tordavio_v3.linkbluetooth.activity.LbMainActivity;
import com.tordavio.tordavio_v3.linkbluetooth.activity.modle.Alarm;
import com.tordavio.tordavio_v3.linkbluetooth.modle.Contacts;
import com.tordavio.tordavio_v3.linkbluetooth.modle.MP3Info;
import com.tordavio.tordavio_v3.linkbluetooth.modle.MessageMode;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * 文本语义解析
 */

public class EventParseUtil {

    /**
     * Builds the full pipeline for one utterance. The network calls and parsing run on a new
     * thread, and subscribers get the result on the Android main thread. A failure in either
     * channel, or an exception thrown inside a map or flatMap function, reaches the subscriber as
     * an error. The string switch below needs a non-null eventAction, so every branch of
     * parseMessage that reaches this point has to set one.
     */
    public static Observable<MessageMode> parseTextNlu(final OkHttpClient client, final String originText) {
        return SemanticsUtil.AiuiChannel(client, originText)
                .map(new Function<String, MessageMode>() {
                    @Override
                    public MessageMode apply(String s) throws Exception {
                        return parseMessage(s);
                    }
                })
                .flatMap(new Function<MessageMode, ObservableSource<MessageMode>>() {
                    @Override
                    public ObservableSource<MessageMode> apply(final MessageMode messageMode) throws Exception {
                        Log.e("TAG", "科大讯飞" + ": " + messageMode.toString());
                        Observable<MessageMode> observableTemp = null;
                        String eventAction = messageMode.getEventAction();
                        // Example: "play song X" comes back from the first parse as MUSIC_X with
                        // musicKey X. It is queried a second time, and parseUSC may replace the
                        // answer and media list, but musicKey X is kept. A recognised command such
                        // as LIGHT_COLOR skips the second query.
                        switch (eventAction) {
                            case "PARSE_NOTHING":
                            case "OPENQA":
                            case "MUSIC_X":
                                // The second channel gets the original text, not the first parse
                                // result. Its reply is applied to the MessageMode the first parse
                                // produced.
                                observableTemp = SemanticsUtil.USCChannel(client, originText)
                                        .map(new Function<String, MessageMode>() {
                                            @Override
                                            public MessageMode apply(String s) throws Exception {
                                                // parseUSC updates and returns the same MessageMode
                                                // it is given, so fields set by the first parse
                                                // survive unless the second parse overwrites them.
                                                return parseUSC(s, messageMode);
                                            }
                                        });
                                break;
                            default:
                                // Any other action is final after the first parse and is
                                // re-emitted unchanged.
                                observableTemp = Observable.just(messageMode);
                                break;
                        }
                        return observableTemp;
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Reads the user's answer while a call question is pending. Only an exact whole-string match
     * on the three reply words short-circuits. Those three cases change the MessageMode passed in
     * and emit it again, so fields set by the earlier parse, such as the candidate contacts, are
     * kept. Any other text gets a fresh semantic parse instead. originText must be non-null,
     * because a string switch on null throws.
     */
    public static Observable<MessageMode> parseCallTextNlu(final OkHttpClient client, String originText, final MessageMode messageMode) {
        Observable<MessageMode> observableTemp = null;
        switch (originText) {
            case "是":
            case "是的":
                messageMode.setEventAction("TELEPHONE_YES");
                // Index 0 picks the first candidate row, which is the one the confirmation
                // question asked about.
                messageMode.setContactsIndex(0);
                observableTemp = Observable.just(messageMode)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread());
                break;
            case "不是":
                messageMode.setEventAction("TELEPHONE_NO");
                observableTemp = Observable.just(messageMode)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread());
                break;
            case "取消":
                messageMode.setEventAction("PARSE_NOTHING");
                messageMode.setAnswer("已取消");
                observableTemp = Observable.just(messageMode)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread());
                break;
            default:
                // This branch ignores the MessageMode passed in, because the lambda parameter
                // below shadows it. It emits a new result built only from the reply to the text.
                // Unlike parseTextNlu, there is no second USC query here.
                observableTemp = SemanticsUtil.AiuiChannel(client,originText)
                        .map(new Function<String, MessageMode>() {
                            @Override
                            public MessageMode apply(String s) throws Exception {
                                return parseMessage(s);
                            }
                        })
                        .flatMap(new Function<MessageMode, ObservableSource<MessageMode>>() {
                            // This flatMap only wraps the value again, so the stream emits exactly
                            // what parseMessage returned.
                            @Override
                            public ObservableSource<MessageMode> apply(final MessageMode messageMode) throws Exception {
                                return Observable.just(messageMode);
                            }
                        })
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread());
                break;
        }
        return observableTemp;
    }

    /**
     * Builds a fresh MessageMode from one AIUI reply. It reads the top-level service, then the
     * slots of the first semantic entry, and collects each slot's normValue, name and value into
     * three lists. A large switch on service then sets the action, the answer and any extra
     * fields. Missing nested objects in some branches raise exceptions, which reach the Rx stream
     * as an error. A missing or empty service gives PARSE_NOTHING with the not-understood tip.
     */
    private static MessageMode parseMessage(String aiuiValue) {
        MessageMode messageMode = new MessageMode();
        JSONObject jsonObject = JSON.parseObject(aiuiValue);
        String service = jsonObject.getString("service");

        JSONObject intentObject = null;
        JSONArray slots = null;

        //语义slots节点
        List<String> normValues = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<String> values = new ArrayList<>();
        Log.e("TAG", "AIUI原文 " + aiuiValue);
        // Only the first semantic entry is read. With no semantic array, intentObject and slots
        // stay null and all three lists stay empty.
        if (jsonObject.getJSONArray("semantic") != null && !jsonObject.getJSONArray("semantic").isEmpty()) {
            intentObject = jsonObject.getJSONArray("semantic").getJSONObject(0);
            slots = intentObject.getJSONArray("slots");
            if (slots != null && !slots.isEmpty()) {
                // A null field is skipped rather than stored, so the three lists grow separately.
                // Later lookups such as values.get(names.indexOf(...)) and
                // slots.getJSONObject(names.indexOf(...)) only line up when every slot carries
                // both a name and a value.
                for (int i = 0; i < slots.size(); i++) {
                    JSONObject item = slots.getJSONObject(i);
                    String normValue = item.getString("normValue");
                    if (normValue != null) {
                        normValues.add(normValue);
                    }
                    String name = item.getString("name");
                    if (name != null) {
                        names.add(name);
                    }
                    String value = item.getString("value");
                    if (value != null) {
                        values.add(value);
                    }
                }
            }
        }
        if (service != null && !service.equals("")) {
            switch (service) {
                case "SANCOCHIP.SCCAI_Light":
                    // The checks run in a fixed order, and the first normValue found wins. A slot
                    // set holding both light_switch_off and light_color_red gives
                    // LIGHT_STATUS_OFF. Reordering the branches changes which command wins.
                    if (normValues.contains("light_switch_off")) {
                        messageMode.setEventAction("LIGHT_STATUS_OFF");
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.close_light));
                    } else if (normValues.contains("light_color_red")) {
                        messageMode.setEventAction("LIGHT_COLOR");
                        // Each colour is a four-value array with entries from 0 to 255. White is
                        // the only case that sets just the fourth value, {0, 0, 0, 255}.
                        messageMode.setLightValue(new float[]{255, 0, 0, 0});
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.red_light));
                        // This writes shared UI state as a side effect of parsing, so it needs a
                        // live LbMainActivity instance. The picker index does not follow the
                        // branch order: yellow uses index 5 and purple uses index 4. White and
                        // orange leave the degree as it was.
                        LbMainActivity.getInstance().gVariable.degree = LbMainActivity.getInstance().gVariable.pickerDegrees[0];
                    } else if (normValues.contains("light_color_green")) {
                        messageMode.setEventAction("LIGHT_COLOR");
                        messageMode.setLightValue(new float[]{0, 255, 0, 0});
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.green_light));
                        LbMainActivity.getInstance().gVariable.degree = LbMainActivity.getInstance().gVariable.pickerDegrees[1];
                    } else if (normValues.contains("light_color_blue")) {
                        messageMode.setEventAction("LIGHT_COLOR");
                        messageMode.setLightValue(new float[]{0, 0, 255, 0});
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.blue_light));
                        LbMainActivity.getInstance().gVariable.degree = LbMainActivity.getInstance().gVariable.pickerDegrees[2];
                    } else if (normValues.contains("light_color_cyan")) {
                        messageMode.setEventAction("LIGHT_COLOR");
                        messageMode.setLightValue(new float[]{0, 255, 255, 0});
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.cyan_light));
                        LbMainActivity.getInstance().gVariable.degree = LbMainActivity.getInstance().gVariable.pickerDegrees[3];
                    } else if (normValues.contains("light_color_yellow")) {
                        messageMode.setEventAction("LIGHT_COLOR");
                        messageMode.setLightValue(new float[]{255, 255, 0, 0});
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.yellow_light));
                        LbMainActivity.getInstance().gVariable.degree = LbMainActivity.getInstance().gVariable.pickerDegrees[5];
                    } else if (normValues.contains("light_color_purple")) {
                        messageMode.setEventAction("LIGHT_COLOR");
                        messageMode.setLightValue(new float[]{255, 0, 210, 0});
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.purple_light));
                        LbMainActivity.getInstance().gVariable.degree = LbMainActivity.getInstance().gVariable.pickerDegrees[4];
                    } else if (normValues.contains("light_color_white")) {
                        messageMode.setEventAction("LIGHT_COLOR");
                        messageMode.setLightValue(new float[]{0, 0, 0, 255});
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.white_light));
                    } else if (normValues.contains("light_color_orange")) {
                        messageMode.setEventAction("LIGHT_COLOR");
                        messageMode.setLightValue(new float[]{255, 128, 0, 0});
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.orange_light));
                    } else if (normValues.contains("light_switch_on")) {
                        messageMode.setEventAction("LIGHT_STATUS_ON");
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.open_light));
                    } else if (normValues.contains("light_change_max")) {
                        // The brightness commands set the same string as both the event action and
                        // the bright action, so consumers of either field see the step.
                        messageMode.setEventAction("LIGHT_BRIGHT_MAX");
                        messageMode.setBrightAction("LIGHT_BRIGHT_MAX");
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.light_change_max)); 
                    } else if (normValues.contains("light_change_min")) {
                        messageMode.setEventAction("LIGHT_BRIGHT_MIN");
                        messageMode.setBrightAction("LIGHT_BRIGHT_MIN");
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.light_change_min)); 
                    } else if (normValues.contains("light_change_plus")) {
                        messageMode.setEventAction("LIGHT_BRIGHT_PLUS");
                        messageMode.setBrightAction("LIGHT_BRIGHT_PLUS");
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.light_change_plus));
                    } else if (normValues.contains("light_change_minus")) {
                        messageMode.setEventAction("LIGHT_BRIGHT_MINUS");
                        messageMode.setBrightAction("LIGHT_BRIGHT_MINUS");
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.light_change_minus));
                    } else {
                        messageMode.setEventAction("PARSE_NOTHING");
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.notunderstand));
                    }
                    break;
                case "news":
                case "story":
                    // News and story replies share this path. Without data, or with an empty
                    // data.result, the request counts as not understood.
                    JSONObject dataJson = jsonObject.getJSONObject("data");
                    if (dataJson == null) {
                        messageMode.setEventAction("PARSE_NOTHING");
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.notunderstand));
                    } else {
                        JSONArray results = dataJson.getJSONArray("result");
                        if (results == null || results.isEmpty()) {
                            messageMode.setEventAction("PARSE_NOTHING");
                            messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.notunderstand));
                        } else {
                            messageMode.setEventAction("ONLINE_RESOURCE");
                            List<MP3Info> mediaList = new ArrayList<>();
                            for (int i = 0; i < results.size(); i++) {
                                JSONObject objectTemp = results.getJSONObject(i);
                                MP3Info mp3Info = new MP3Info();
                                // Field names differ by service. For news, source becomes the
                                // album and url the link. For story, the album is an empty string
                                // and playUrl is the link.
                                switch (service) {
                                    case "news":
                                        mp3Info.setAlbumName(objectTemp.getString("source"));
                                        mp3Info.setUrl(objectTemp.getString("url"));
                                        mp3Info.setSingerName(objectTemp.getString("name"));
                                        mp3Info.setName(objectTemp.getString("title"));
                                        break;
                                    case "story":
                                        mp3Info.setAlbumName("");
                                        mp3Info.setUrl(objectTemp.getString("playUrl"));
                                        mp3Info.setSingerName(objectTemp.getString("author"));
                                        mp3Info.setName(objectTemp.getString("name"));
                                        break;
                                }
                                mediaList.add(mp3Info);
                            }
                            messageMode.setMediaList(mediaList);
                            // The spoken reply is the service's own answer.text. If there is no
                            // answer object, this throws.
                            messageMode.setAnswer(jsonObject.getJSONObject("answer").getString("text"));
                        }
                    }
                    break;
                case "musicX":
                    // The slot priority is song, then artist, then band, then the value of the
                    // first slot. Example: slots [artist=A, song=S] give musicKey S with the
                    // online_response tip. The last fallback sets the action and key but no
                    // answer.
                    if (names.contains("song")) {
                        messageMode.setEventAction("MUSIC_X");
                        messageMode.setMusicKey(values.get(names.indexOf("song")));
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.online_response));
                    } else if (names.contains("artist")) {
                        messageMode.setEventAction("MUSIC_X");
                        messageMode.setMusicKey(values.get(names.indexOf("artist")));
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.online_other_response));
                    } else if (names.contains("band")) {
                        messageMode.setEventAction("MUSIC_X");
                        messageMode.setMusicKey(values.get(names.indexOf("band")));
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.online_other_response));
                    } else {
                        if (!names.isEmpty()) {
                            messageMode.setEventAction("MUSIC_X");
                            messageMode.setMusicKey(values.get(0));
                        } else {
                            messageMode.setEventAction("PARSE_NOTHING");
                            messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.notunderstand));
                        }
                    }
                    break;
                // The contact index comes from the first normValue. An empty slot list or a
                // non-numeric value throws here. No answer is set for this action.
                case "SANCOCHIP.SCCAI_Index":
                    messageMode.setEventAction("TELEPHONE_INDEX");
                    messageMode.setContactsIndex(Integer.valueOf(normValues.get(0)));
                    break;
                // Weather requests are answered with the same not-understood reply as unknown
                // services.
                case "weather":
                    messageMode.setEventAction("PARSE_NOTHING");
                    messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.notunderstand));
                    break;
                case "SANCOCHIP.SCCAITest01":
                    // This reads the intent of the first semantic entry, so it needs that entry to
                    // be present. intentObject is only assigned when the semantic array is
                    // non-empty.
                    String intent = intentObject.getString("intent");
                    if (intent.equals("fm_control")) {
                        if (names.contains("number")) {
                            // Uses the position of the number slot in names as its position in
                            // slots. The float is then read from that slot's normValue.
                            JSONObject temp = slots.getJSONObject(names.indexOf("number"));
                            float number = temp.getFloat("normValue");
                            // The frequency is stored before the range check, so it is set even
                            // when the request is refused. Example: 90.1 gives FM_SET_POINT. The
                            // bounds 87.5 and 108 are both accepted, and 108.5 gives PARSE_NOTHING
                            // with the upper-limit tip.
                            messageMode.setFmPoint("" + number);
                            if (number < 87.5) {
                                messageMode.setEventAction("PARSE_NOTHING");
                                messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.fm_point_nolessthan) + "87.5");
                            } else if (number > 108) {
                                messageMode.setEventAction("PARSE_NOTHING");
                                messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.fm_point_morethan) + "108.0");
                            } else {
                                messageMode.setEventAction("FM_SET_POINT");
                                messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.set_fm_point));
                            }
                        } else if (normValues.contains("fm_search_start")) {
                            messageMode.setEventAction("FM_SEARCH_START");
                            messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.fm_start_search));
                        } else if (normValues.contains("fm_search_stop")) {
                            messageMode.setEventAction("FM_SEARCH_STOP");
                            messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.fm_stop_search));
                        } else if (normValues.contains("fm_rate_prev")) {
                            messageMode.setEventAction("FM_CHANNEL_PREV");
                            messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.fm_channle_change));
                        } else if (normValues.contains("fm_rate_next")) {
                            messageMode.setEventAction("FM_CHANNEL_NEXT");
                            messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.fm_channle_change));
                        }
                    } else if (intent.equals("modify_mode")) {
                        // The mode comes from the normValue of the first slot, whatever that
                        // slot's name. An unknown value falls to not understood.
                        JSONObject modeSlot = intentObject.getJSONArray("slots").getJSONObject(0);
                        String mode = modeSlot.getString("normValue");
                        if (mode.equals("mode_Blue")) {
                            messageMode.setEventAction("DEVICE_MODE_CHANAGE");
                            messageMode.setDeviceMode("DEVICE_MODE_BLUETOOTH");
                            messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.switch_mode));
                        } else if (mode.equals("mode_FM")) {
                            messageMode.setEventAction("DEVICE_MODE_CHANAGE");
                            messageMode.setDeviceMode("DEVICE_MODE_FM");
                            messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.switch_mode));
                        } else if (mode.equals("mode_USB")) {
                            messageMode.setEventAction("DEVICE_MODE_CHANAGE");
                            messageMode.setDeviceMode("DEVICE_MODE_USB");
                            messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.switch_mode));
                        } else if (mode.equals("mode_TF")) {
                            messageMode.setEventAction("DEVICE_MODE_CHANAGE");
                            messageMode.setDeviceMode("DEVICE_MODE_TF");
                            messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.switch_mode));
                        } else if (mode.equals("mode_AUX")) {
                            messageMode.setEventAction("DEVICE_MODE_CHANAGE");
                            messageMode.setDeviceMode("DEVICE_MODE_AUX");
                            messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.switch_mode));
                        } else if (mode.equals("mode_SPD")) {
                            messageMode.setEventAction("DEVICE_MODE_CHANAGE");
                            messageMode.setDeviceMode("DEVICE_MODE_SPD");
                            messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.switch_mode));
                        } else {
                            messageMode.setEventAction("PARSE_NOTHING");
                            messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.notunderstand));
                        }
                    }else {
                        messageMode.setEventAction("PARSE_NOTHING");
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.notunderstand));
                    }
                    break;
                case "SANCOCHIP.SCCAI_Music":
                    // As with the lights, the first listed normValue found wins. Example:
                    // music_play together with music_pause gives MUSIC_PLAY.
                    if (normValues.contains("music_previous")) {
                        messageMode.setEventAction("MUSIC_PREV");
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.switch_music_tips));
                    } else if (normValues.contains("music_next")) {
                        messageMode.setEventAction("MUSIC_NEXT");
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.switch_music_tips));
                    } else if (normValues.contains("music_mode_random")) {
                        messageMode.setEventAction("MUSIC_PLAY_RANDOM");
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.switch_music_playmode));
                    } else if (normValues.contains("music_mode_default")) {
                        messageMode.setEventAction("MUSIC_PLAY_ORDER");
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.switch_music_playmode));
                    } else if (normValues.contains("music_mode_single")) {
                        messageMode.setEventAction("MUSIC_PLAY_SINGLE");
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.switch_music_playmode));
                    } else if (normValues.contains("music_play")) {
                        messageMode.setEventAction("MUSIC_PLAY");
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.start_play_music));
                    } else if (normValues.contains("music_pause")) {
                        messageMode.setEventAction("MUSIC_PAUSE");
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.pause_music));
                    } else if (normValues.contains("music_stop")) {
                        messageMode.setEventAction("MUSIC_STOP");
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.stop_music));
                    } else {
                        messageMode.setEventAction("PARSE_NOTHING");
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.notunderstand));
                    }
                    break;
                case "SANCOCHIP.SCCAI_Volume":
                    // Volume steps follow the same first-match order: max, min, plus, minus.
                    if (normValues.contains("volume_change_max")) {
                        messageMode.setEventAction("VOLUME_CHANGE_MAX");
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.volume_change_max));
                    } else if (normValues.contains("volume_change_min")) {
                        messageMode.setEventAction("VOLUME_CHANGE_MIN");
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.volume_change_min));
                    } else if (normValues.contains("volume_change_plus")) {
                        messageMode.setEventAction("VOLUME_CHANGE_PLUS");
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.volume_change_plus));
                    } else if (normValues.contains("volume_change_minus")) {
                        messageMode.setEventAction("VOLUME_CHANGE_MINUS");
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.volume_change_minus));
                    } else {
                        messageMode.setEventAction("PARSE_NOTHING");
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.notunderstand));
                    }
                    break;
                // These services return their own spoken answer text, and it is passed through as
                // OPENQA. In parseTextNlu, OPENQA then triggers the second query, which may
                // replace this answer.
                case "openQA":   //百科
                case "calc":  //计算器
                case "datetime": //时间日期
                    messageMode.setEventAction("OPENQA");
                    messageMode.setAnswer(jsonObject.getJSONObject("answer").getString("text"));
                    break;
                case "cookbook": //菜谱
                    messageMode.setEventAction("OPENQA");
                    // A recipe answer is the steps text of the first result. If it is missing,
                    // parseCookResults returns the fallback tip.
                    messageMode.setAnswer(parseCookResults(jsonObject.getJSONObject("data").getJSONArray("result")));
                    break;
                case "poetry":   //古诗词
                    messageMode.setEventAction("OPENQA");
                    messageMode.setAnswer(parsePoetry(jsonObject.getJSONObject("data").getJSONArray("result")));
                    break;
                // The branch is chosen by which slots exist: both code and name, code only, name
                // only, or neither. Neither gives not understood.
                case "telephone":
                    if (names.contains("code")) {
                        if (names.contains("name")) {
                            String name = values.get(names.indexOf("name"));
                            String code = values.get(names.indexOf("code"));
                            Contacts contacts = new Contacts();
                            contacts.setName(name);
                            // The spoken contact is built from the recognised name and number.
                            // nameChars is the lowercase spelling of the name, and the number is
                            // its only phone.
                            contacts.setNameChars(CharacterParser.getInstance().getSpelling(name).toLowerCase());
                            List phones = new ArrayList<>();
                            phones.add(code);
                            contacts.setPhonesNumber(phones);
                            List<Contacts> contactsList = LbMainActivity.getInstance().gVariable.contacts;
                            List<Contacts> tempContacts = new ArrayList<>();
                            // If the name slot is present but empty, no contact is matched. The
                            // reply is TELEPHONE_NO_CONTCATS even though a number was heard.
                            if (!name.equals("")) {
                                String temp = CharacterParser.getInstance().getSpelling(name);
                                // First pass: contacts whose stored spelling equals the spelling
                                // of the spoken name. The looser substring pass below runs only
                                // when this finds nothing.
                                for (Contacts contacts1 : contactsList) {
                                    if (contacts1.getNameChars().equals(temp)) {
                                        tempContacts.add(contacts1);
                                    }
                                }
                                if (!tempContacts.isEmpty()) {
                                    // The first match is replaced by the spoken contact, so row 0,
                                    // and a later "是" reply, refer to the spoken name and number.
                                    // Example: matches [A, B] become [spoken, B].
                                    tempContacts.set(0, contacts);
                                    messageMode.setEventAction("TELEPHONE");
                                    messageMode.setContactses(tempContacts);
                                    // contacts2DataList flattens the candidates into one row per
                                    // phone number for display.
                                    messageMode.setContactList(contacts2DataList(tempContacts));
                                    messageMode.setAnswer(String.format("请问是要打电话给%s的%s吗",
                                            tempContacts.get(0).getName(), tempContacts.get(0).getPhonesNumber().get(0)));
                                } else {
                                    // Second pass: contacts whose spelling contains the spoken
                                    // spelling. Example: the spelling "li" matches both "lisi" and
                                    // "xiaoli".
                                    for (Contacts contacts1 : contactsList) {
                                        if (contacts1.getNameChars().contains(temp)) {
                                            tempContacts.add(contacts1);
                                        }
                                    }
                                    if (!tempContacts.isEmpty()) {
                                        tempContacts.set(0, contacts);
                                        messageMode.setEventAction("TELEPHONE");
                                        messageMode.setContactses(tempContacts);
                                        messageMode.setContactList(contacts2DataList(tempContacts));
                                        messageMode.setAnswer(String.format("请问是要打电话给%s的%s吗",
                                                tempContacts.get(0).getName(), tempContacts.get(0).getPhonesNumber().get(0)));
                                    } else {
                                        // When no stored contact matches, the spoken number is
                                        // dialled directly.
                                        messageMode.setEventAction("TELEPHONE_CODE");
                                        messageMode.setPhoneNumber(code);
                                        messageMode.setAnswer("为您拨打:" + code);
                                    }
                                }
                            } else {
                                messageMode.setEventAction("TELEPHONE_NO_CONTCATS");    //未识别到联系人姓名，找不到联系人
                                messageMode.setAnswer("抱歉，找不到您所要拨打的联系人");
                            }
                        } else {
                            // With a number but no name, that number is dialled directly without
                            // looking at the contact list.
                            String code = values.get(names.indexOf("code"));
                            messageMode.setEventAction("TELEPHONE_CODE");
                            messageMode.setPhoneNumber(code);
                            messageMode.setAnswer("为您拨打:" + code);
                        }
                    } else if (names.contains("name")) {
                        // With only a name, contacts are matched by substring on the spelling of
                        // the name. There is no exact-match pass in this branch.
                        String name = values.get(names.indexOf("name"));
                        //向联系人列表中查询该联系人
                        List<Contacts> contactsList = LbMainActivity.getInstance().gVariable.contacts;
                        List<Contacts> tempContacts = new ArrayList<>();
                        if (!name.equals("")) {
                            String temp = CharacterParser.getInstance().getSpelling(name);
                            for (Contacts contacts : contactsList) {
                                if (contacts.getNameChars().contains(temp)) {
                                    tempContacts.add(contacts);
                                }
                            }
                            if (!tempContacts.isEmpty()) {
                                // Only one match with exactly one number is dialled at once, and
                                // the answer names that contact. Several matches, or one contact
                                // with several numbers, lead to a question about the first number
                                // of the first match.
                                if (tempContacts.size() == 1) {
                                    if (tempContacts.get(0).getPhonesNumber().size() == 1) {
                                        Contacts contacts = tempContacts.get(0);
                                        messageMode.setEventAction("TELEPHONE_CODE");
                                        messageMode.setPhoneNumber(contacts.getPhonesNumber().get(0));
                                        messageMode.setAnswer("为您拨打:" + contacts.getName());
                                    } else {
                                        messageMode.setEventAction("TELEPHONE");
                                        messageMode.setContactses(tempContacts);
                                        messageMode.setContactList(contacts2DataList(tempContacts));
                                        messageMode.setAnswer(String.format("请问是要打电话给%s的%s吗",
                                                tempContacts.get(0).getName(), tempContacts.get(0).getPhonesNumber().get(0)));
                                    }
                                } else {
                                    messageMode.setEventAction("TELEPHONE");
                                    messageMode.setContactses(tempContacts);
                                    messageMode.setContactList(contacts2DataList(tempContacts));
                                    messageMode.setAnswer(String.format("请问是要打电话给%s的%s吗",
                                            tempContacts.get(0).getName(), tempContacts.get(0).getPhonesNumber().get(0)));
                                }
                            } else {
                                messageMode.setEventAction("TELEPHONE_NO_CONTCATS");
                                messageMode.setAnswer("抱歉，找不到您所要拨打的联系人");
                            }
                        } else {
                            messageMode.setEventAction("TELEPHONE_NO_CONTCATS");    //未识别到联系人姓名，找不到联系人
                            messageMode.setAnswer("抱歉，找不到您所要拨打的联系人");
                        }
                    } else {
                        messageMode.setEventAction("PARSE_NOTHING");
                        messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.notunderstand));
                    }
                    break;
                // Any service not listed above, including an unrecognised custom one, falls back
                // to not understood.
                default:
                    messageMode.setEventAction("PARSE_NOTHING");
                    messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.notunderstand));
                    break;
            }
        } else {
            messageMode.setEventAction("PARSE_NOTHING");
            messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.notunderstand));
        }
        return messageMode;
    }

    /**
     * Refines the MessageMode from the first parse, using the USC reply. The service is mapped to
     * a type code: 0 for music, 1 for chat, 2 for alarm, and -1 otherwise. Any exception,
     * including a null service in the string switch or a missing object, turns the result into
     * PARSE_NOTHING with the not-understood tip. Branches that set nothing leave the values from
     * the first parse in place.
     */
    private static MessageMode parseUSC(String uscValue, MessageMode messageMode) {
        try {
            JSONObject jsonObject = JSONObject.parseObject(uscValue);
            // general may be absent, and every branch that uses it checks for null first.
            JSONObject general = jsonObject.getJSONObject("general");
            String service = jsonObject.getString("service");
            int serviceType = -1;
            switch (service) {
                case "cn.yunzhisheng.music":
                    serviceType = 0;
                    break;
                case "cn.yunzhisheng.chat":
                    serviceType = 1;
                    break;
                case "cn.yunzhisheng.alarm":
                    serviceType = 2;
                    break;
            }
            switch (serviceType) {
                case 0:
                    //音乐
                    List<MP3Info> mediaList = parseUSCMusic(uscValue);
                    messageMode.setMediaList(mediaList);
                    // The text in general is preferred as the reply. With no general and an empty
                    // track list, the action and answer from the first parse stay, but the media
                    // list is now empty.
                    if (general != null) {
                        messageMode.setEventAction("MUSIC_X");
                        messageMode.setAnswer(general.getString("text"));
                    } else if (!mediaList.isEmpty()) {
                        messageMode.setEventAction("MUSIC_X");
                        messageMode.setAnswer("为您播放:" + mediaList.get(0).getName());
                    }
                    break;
                case 1:
                    //语音助手
                    if (general != null && general.getString("style") != null) {
                        switch (general.getString("style")) {
                            // A joke becomes a single playable item. It has a picture, a link and
                            // a title, and its title is the reply.
                            case "joke":
                                List<MP3Info> mediaList1 = new ArrayList<>();
                                MP3Info mp3Info = new MP3Info();
                                mp3Info.setPicUrl(general.getString("imageUrl"));
                                mp3Info.setUrl(general.getString("url"));
                                mp3Info.setName(general.getString("title"));
                                mediaList1.add(mp3Info);
                                messageMode.setEventAction("ONLINE_RESOURCE");
                                messageMode.setMediaList(mediaList1);
                                messageMode.setAnswer("请欣赏:" + general.getString("title"));
                                break;
                            default:
                                // Any other style replaces the answer only when text is present.
                                // Otherwise the first parse result is kept.
                                if (general.getString("text") != null) {
                                    messageMode.setEventAction("OPENQA");
                                    messageMode.setAnswer(general.getString("text"));
                                }
                                break;
                        }
                    }
                    break;
                case 2:
                    JSONObject semantic;
                    // The alarm details sit in semantic.intent. If either level is missing, this
                    // throws to the outer catch.
                    semantic = jsonObject.getJSONObject("semantic").getJSONObject("intent");
                    // The pattern must match "date time" exactly as the response supplies them. A
                    // parse failure, as when the date or time is missing, is reported as no alarm
                    // time given.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String code = jsonObject.getString("code");
                    switch (code) {
                        case "ALARM_SET":
                            try {
                                // The date and time fields are joined with a space before parsing.
                                // Example: a date in the yyyy-MM-dd form and the time "07:05:00"
                                // parse into one Date. A missing field becomes the text "null",
                                // the parse fails, and the inner catch reports that no alarm time
                                // was given.
                                Date date = format.parse(String.format("%s %s", semantic.getString("date"), semantic.getString("time")));
                                //设置时间
                                format.getCalendar().setTime(date);
                                messageMode.setEventAction("ALARM_SET");
                                // Only the exact value WORKDAY chooses the first Alarm
                                // constructor. Any other repeat value, or none, chooses the
                                // one-off form.
                                if ("WORKDAY".equals(semantic.getString("repeatDate"))) {
                                    messageMode.setAlarm(new Alarm(""));
                                } else {
                                    messageMode.setAlarm(new Alarm(false));
                                }
                                // Hour and minute are zero-padded to two digits. Example: 7:05
                                // becomes hour "07" and minute "05".
                                messageMode.getAlarm().setHour(String.format("%02d", format.getCalendar().get(Calendar.HOUR_OF_DAY)));
                                messageMode.getAlarm().setMinute(String.format("%02d", format.getCalendar().get(Calendar.MINUTE)));
                                // A newly set alarm is always switched on.
                                messageMode.getAlarm().setSwState(true);
                                messageMode.setAnswer("已为您设置闹钟");
                            } catch (Exception e) {
                                messageMode.setEventAction("PARSE_NOTHING");
                                messageMode.setAnswer("未指定闹钟时间");
                            }

                            break;
                        default:
                            messageMode.setEventAction("PARSE_NOTHING");
                            messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.notunderstand));
                            break;
                    }
                    break;
                // Services outside the three known ones use the reply's data.header as an OPENQA
                // answer. If data is missing, the outer catch applies.
                default:
                    messageMode.setEventAction("OPENQA");
                    messageMode.setAnswer(jsonObject.getJSONObject("data").getString("header"));
                    break;
            }
        } catch (Exception e) {
            messageMode.setEventAction("PARSE_NOTHING");
            messageMode.setAnswer(AppContent.getInstance().getTipsString(R.string.notunderstand));
        }
        // The raw USC reply is logged after every parse, whether it succeeded or failed.
        Log.e("TAG", "parseUCC: " + uscValue);
        return messageMode;
    }

    /**
     * Builds a track list from data.result.musicinfo. An exception propagates if any level is
     * missing, and parseUSC catches it.
     */
    public static List<MP3Info> parseUSCMusic(String uscValue) throws Exception {
        List<MP3Info> mp3InfoList = new ArrayList<>();
        JSONObject root = JSON.parseObject(uscValue);
        JSONObject data = root.getJSONObject("data");
        JSONObject result = data.getJSONObject("result");
        JSONArray songList = result.getJSONArray("musicinfo");
        for (int i = 0; i < songList.size(); i++) {
            JSONObject item = songList.getJSONObject(i);
            MP3Info mp3Info = new MP3Info();
            mp3Info.setAlbumName(item.getString("album"));
            mp3Info.setUrl(item.getString("url"));
            mp3Info.setSingerName(item.getString("artist"));
            mp3Info.setName(item.getString("title"));
            String hdImgUrl = item.getString("hdImgUrl");
            String imgUrl = item.getString("imgUrl");
            // The picture preference is a non-empty hdImgUrl, then a non-empty imgUrl, else an
            // empty string. An item never gets a null picture.
            if (hdImgUrl != null && !hdImgUrl.equals("")) {
                mp3Info.setPicUrl(hdImgUrl);
            } else if (imgUrl != null && !imgUrl.equals("")) {
                mp3Info.setPicUrl(imgUrl);
            } else {
                mp3Info.setPicUrl("");
            }
            mp3InfoList.add(mp3Info);
        }
        return mp3InfoList;
    }

    /**
     * Returns the song ids of a reply joined by commas, or an empty string. It first trims any
     * text around the outer braces. If that trimming throws, the error is printed and the
     * untrimmed string is parsed. Example: songs with ids 1, 2 and 3 give "1,2,3". Only an
     * error_code of exactly 22000 leads to ids being collected.
     */
    public static String parseMusicId(String jsonData) {
        try {
            jsonData = cutJsonString(jsonData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject jsonObject = JSON.parseObject(jsonData);
        // The null check comes first so that the Integer is never unboxed when error_code is
        // absent.
        if (jsonObject.getInteger("error_code") != null && jsonObject.getInteger("error_code") == 22000) {
            JSONArray songList = jsonObject.getJSONArray("song");
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < songList.size(); i++) {
                sb.append(songList.getJSONObject(i).getString("songid"));
                if (i != songList.size() - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        } else {
            return "";
        }
    }

    /**
     * Maps data.songList into tracks. The album name field receives the songPicSmall value as it
     * stands. A missing data or songList throws to the caller.
     */
    public static List<MP3Info> parseMusicInfo(String jsonData) {
        List<MP3Info> mp3InfoList = new ArrayList<>();
        JSONObject jsonObject = JSON.parseObject(jsonData);
        JSONObject data = jsonObject.getJSONObject("data");
        JSONArray songList = data.getJSONArray("songList");
        for (int i = 0; i < songList.size(); i++) {
            JSONObject item = songList.getJSONObject(i);
            MP3Info mp3Info = new MP3Info();
            mp3Info.setAlbumName(item.getString("songPicSmall"));
            mp3Info.setUrl(item.getString("songLink"));
            mp3Info.setSingerName(item.getString("artistName"));
            mp3Info.setName(item.getString("songName"));
            mp3InfoList.add(mp3Info);
        }
        return mp3InfoList;
    }

    /**
     * Maps result.songs into tracks. The URL is built by putting each song id into a fixed
     * template. The album name field receives album.picUrl, and the artists are joined by
     * parseSingerNamesForNetEasy.
     */
    public static List<MP3Info> parseNetEasyMusicInfo(String jsonData) {
        List<MP3Info> mp3InfoList = new ArrayList<>();
        JSONObject jsonObject = JSON.parseObject(jsonData);
        JSONObject data = jsonObject.getJSONObject("result");
        JSONArray songList = data.getJSONArray("songs");
        for (int i = 0; i < songList.size(); i++) {
            JSONObject item = songList.getJSONObject(i);
            MP3Info mp3Info = new MP3Info();
            mp3Info.setName(item.getString("name"));
            mp3Info.setUrl(String.format("http://music.163.com/m/song?id=%s", item.getString("id")));
            JSONObject album = item.getJSONObject("album");
            mp3Info.setAlbumName(album.getString("picUrl"));
            mp3Info.setSingerName(parseSingerNamesForNetEasy(item.getJSONArray("artists")));
            mp3InfoList.add(mp3Info);
        }
        return mp3InfoList;
    }

    /**
     * Gives one name/number row per phone number, not per contact. Example: a contact with two
     * numbers gives two rows with the same name, and a contact with no numbers gives none. The row
     * order follows the contacts and then their numbers, so row 0 is the first number of the first
     * contact.
     */
    private static List<Map<String, String>> contacts2DataList(List<Contacts> contacts) {
        List<Map<String, String>> result = new ArrayList<>();
        for (Contacts item : contacts) {
            for (String phone : item.getPhonesNumber()) {
                Map<String, String> temp = new HashMap<>();
                temp.put("name", item.getName());
                temp.put("number", phone);
                result.add(temp);
            }
        }
        return result;
    }

    /**
     * Returns the content of the first poem. A null or empty array, or empty content, gives the
     * fallback tip.
     */
    private static String parsePoetry(JSONArray jsonArray) {
        if (jsonArray != null && !jsonArray.isEmpty()) {
            String content = jsonArray.getJSONObject(0).getString("content");
            if (content != null && !content.equals("")) {
                return content;
            } else {
                return AppContent.getInstance().getTipsString(R.string.iwonnot_tips);
            }
        } else {
            return AppContent.getInstance().getTipsString(R.string.iwonnot_tips);
        }
    }

    /**
     * Returns the steps of the first recipe. A null or empty array, or empty steps, gives the same
     * fallback tip.
     */
    private static String parseCookResults(JSONArray jsonArray) {
        if (jsonArray != null && !jsonArray.isEmpty()) {
            String content = jsonArray.getJSONObject(0).getString("steps");
            if (content != null && !content.equals("")) {
                return content;
            } else {
                return AppContent.getInstance().getTipsString(R.string.iwonnot_tips);
            }
        } else {
            return AppContent.getInstance().getTipsString(R.string.iwonnot_tips);
        }
    }

    /**
     * Returns the path of the first item whose level is 1, scanning in order. It returns an empty
     * string when the array is null, empty or has no such item.
     */
    private static String parseAlbum(JSONArray albumInfo) {
        if (albumInfo != null && !albumInfo.isEmpty()) {
            for (int i = 0; i < albumInfo.size(); i++) {
                JSONObject item = albumInfo.getJSONObject(i);
                if (item.getInteger("level") == 1) {
                    return item.getString("path");
                }
            }
            return "";
        } else {
            return "";
        }
    }

    /**
     * Joins plain singer strings with "、". Example: ["A", "B"] gives "A、B". An empty array gives
     * an empty string.
     */
    private static String parseSingernames(JSONArray singer) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < singer.size(); i++) {
            sb.append(singer.getString(i));
            if (i != singer.size() - 1) {
                sb.append("、");
            }
        }
        return sb.toString();
    }

    /**
     * Joins the name of each artist object with "、". A null or empty array gives the fixed
     * fallback name.
     */
    private static String parseSingerNamesForNetEasy(JSONArray singer) {
        if (singer != null && !singer.isEmpty()) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < singer.size(); i++) {
                JSONObject item = singer.getJSONObject(i);
                sb.append(item.getString("name"));
                if (i != singer.size() - 1) {
                    sb.append("、");
                }
            }
            return sb.toString();
        } else {
            return "佚名";
        }
    }

    /**
     * Strips characters from the front until a '{' and from the back until a '}'. Example: a
     * wrapper such as cb({"a":1}); becomes {"a":1}. Text with no brace at all shrinks to an empty
     * string.
     */
    private static String cutJsonString(String str) {
        //去掉首尾非json的字符。
        while (str.length() > 0) {
            if (str.charAt(0) == '{') {
                break;
            } else {
                str = str.substring(1);
            }
        }
        while (str.length() > 0) {
            if (str.charAt(str.length() - 1) == '}') {
                break;
            } else {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }
}
