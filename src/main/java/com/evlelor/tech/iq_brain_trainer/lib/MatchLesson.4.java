package com.evlelor.tech.iq_brain_trainer.lib;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import com.evlelor.edu.lib.R;
import com.evlelor.tech.utils.ProgressManager;
import game.levels.LessonListener;
import game.levels.LevelSelectScreen;
import java.util.HashMap;

/**
 * This is the matching lesson screen. Because it implements LessonListener and the touch,
 * long-click, click and list-item listener interfaces, the activity itself can be passed wherever
 * any of those listener types is expected.
 */
public class MatchLesson extends Activity
    implements LessonListener, View.OnTouchListener, View.OnLongClickListener, View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * This field is static and not final, so one value is shared by every instance and any class
     * may reassign it.
     */
    public static int maxScore = 10000;
    /**
     * This array runs parallel to giftShadowPrefixes: entry i here plus "shadow_" gives entry i
     * there, e.g. "gift3_" and "gift3_shadow_". Both hold four entries, so a new gift has to go
     * into both arrays at the same position.
     */
    public static String[] giftPrefixes = {"gift1_", "gift2_", "gift3_", "gift4_"};
    public static String[] giftShadowPrefixes = {"gift1_shadow_", "gift2_shadow_",
                                                        "gift3_shadow_", "gift4_shadow_"};
    /**
     * Being static, it starts at 0 and is shared by all instances. When it indexes either gift
     * array, it must stay between 0 and 3.
     */
    public static int giftIndex;

    /**
     * It is not final despite the capitals, so any class can reassign it and every instance sees
     * the new value.
     */
    public static int MAX_PAIRS = 9;

    /**
     * Neither grid is created in initLessonItems, which rebuilds only the two maps. Both grids
     * stay null until assigned elsewhere.
     */
    public ImageView[][] cellViews;
    /**
     * The element type is Integer rather than int, so a cell never written holds null, not 0.
     * Unboxing such a cell throws a NullPointerException.
     */
    public Integer[][] cellValues;

    public int matchCount = 0;

    public int curRow;
    /**
     * Both maps are null until initLessonItems first runs.
     */
    public HashMap<Integer, Integer> firstIdMap;
    public HashMap<Integer, Integer> forwardMap;

    /**
     * Registers the cards, pairs and games of the currently selected lesson category.
     */
    public void initLessonItems() {
        // Both maps are replaced here, not cleared. Pairs registered for an earlier category never
        // carry into this run. Any reference to a map from an earlier run still sees that run's
        // old entries.
        forwardMap = new HashMap<Integer, Integer>();
        firstIdMap = new HashMap<Integer, Integer>();
        String prefix;

        // The four category blocks are separate if statements, not an else-if chain. Each compares
        // the same static field with a different Lesson constant, so with distinct constants only
        // one block runs per call. A category that matches none of the four leaves both maps
        // empty.
        if (LevelSelectScreen.category == ProgressManager.Lesson.BASIC_SKILLS) {

            prefix = "ros_";
            // Names are built by concatenation; for example, "ros_" plus "9" gives "ros_9". Each
            // pair joins an odd number with the next even one, ros_1 with ros_2 up to ros_23 with
            // ros_24, twelve pairs in all.
            mapPair(resourceId(prefix + "1"),  resourceId(prefix + "2"));
            mapPair(resourceId(prefix + "3"),  resourceId(prefix + "4"));
            mapPair(resourceId(prefix + "5"),  resourceId(prefix + "6"));
            mapPair(resourceId(prefix + "7"),  resourceId(prefix + "8"));
            mapPair(resourceId(prefix + "9"), resourceId(prefix + "10"));
            mapPair(resourceId(prefix + "11"), resourceId(prefix + "12"));
            mapPair(resourceId(prefix + "13"), resourceId(prefix + "14"));
            mapPair(resourceId(prefix + "15"), resourceId(prefix + "16"));
            mapPair(resourceId(prefix + "17"), resourceId(prefix + "18"));
            mapPair(resourceId(prefix + "19"), resourceId(prefix + "20"));
            mapPair(resourceId(prefix + "21"), resourceId(prefix + "22"));
            mapPair(resourceId(prefix + "23"), resourceId(prefix + "24"));

            // prefix is reassigned here, so every call up to the next assignment uses "prt_".
            // prt_5 and prt_6 are not registered; the numbering jumps from the 3/4 pair to the 7/8
            // pair.
            prefix = "prt_";
            mapPair(resourceId(prefix + "1"), resourceId(prefix + "2"));
            mapPair(resourceId(prefix + "3"), resourceId(prefix + "4"));
            mapPair(resourceId(prefix + "7"), resourceId(prefix + "8"));
            mapPair(resourceId(prefix + "9"), resourceId(prefix + "10"));
            mapPair(resourceId(prefix + "11"), resourceId(prefix + "12"));
            // prt_13 with prt_14 goes through showCardValue with a raw sound id as the third
            // argument, instead of mapPair like its neighbours.
            showCardValue(resourceId(prefix + "13"), resourceId(prefix + "14"),
                    R.raw.gunshot_03);
            mapPair(resourceId(prefix + "15"), resourceId(prefix + "16"));
            mapPair(resourceId(prefix + "17"), resourceId(prefix + "18"));
            mapPair(resourceId(prefix + "19"), resourceId(prefix + "20"));
            mapPair(resourceId(prefix + "21"), resourceId(prefix + "22"));
            mapPair(resourceId(prefix + "23"), resourceId(prefix + "24"));
            mapPair(resourceId(prefix + "25"), resourceId(prefix + "26"));
            mapPair(resourceId(prefix + "27"), resourceId(prefix + "28"));
            mapPair(resourceId(prefix + "29"), resourceId(prefix + "30"));


            prefix = "pr_";
            playRow(resourceId(prefix + "1"), resourceId(prefix + "2"), findValue("farmer"));
            playRow(resourceId(prefix + "3"), resourceId(prefix + "4"), findValue("doctor"));
            playRow(resourceId(prefix + "5"), resourceId(prefix + "6"), findValue("fireman"));
            playRow(resourceId(prefix + "7"), resourceId(prefix + "8"), findValue("teacher"));
            playRow(resourceId(prefix + "9"), resourceId(prefix + "10"), findValue("postman"));
            playRow(resourceId(prefix + "11"), resourceId(prefix + "12"), findValue("engineer"));
            playRow(resourceId(prefix + "13"), resourceId(prefix + "14"), findValue("worker"));
            // pr_15 with pr_16 goes through animateArray with a two-element array: the looked-up
            // value first and a raw sound second.
            animateArray(resourceId(prefix + "15"), resourceId(prefix + "16"),
                    new Integer[]{findValue("singer"), R.raw.snare_drum_rimshot_cymbal_04});
            playRow(resourceId(prefix + "17"), resourceId(prefix + "18"), findValue("nurse"));


            // pg1 to pg4 all use pg as the second id with the same value, so four registrations
            // share one partner id. The sch, se, tr, wt and later groups follow the same pattern.
            showCardValue(resourceId("pg1"), resourceId("pg"), findValue("park_games"));
            showCardValue(resourceId("pg2"), resourceId("pg"), findValue("park_games"));
            showCardValue(resourceId("pg3"), resourceId("pg"), findValue("park_games"));
            showCardValue(resourceId("pg4"), resourceId("pg"), findValue("park_games"));

            showCardValue(resourceId("sch1"), resourceId("sch"), findValue("stationery"));
            showCardValue(resourceId("sch2"), resourceId("sch"), findValue("stationery"));
            // Only sch1, sch2 and sch4 are registered; sch3 is not.
            showCardValue(resourceId("sch4"), resourceId("sch"), findValue("stationery"));

            showCardValue(resourceId("se1"), resourceId("se"), findValue("sea_animals"));
            showCardValue(resourceId("se2"), resourceId("se"), findValue("sea_animals"));
            showCardValue(resourceId("se3"), resourceId("se"), findValue("sea_animals"));
            showCardValue(resourceId("se4"), resourceId("se"), findValue("sea_animals"));

            // tr1 and tr4 also pass a raw sound, while tr2 and tr3 pass only the value. In every
            // showCardsWithDelay call in this method, the first array element comes from
            // findValue.
            showCardsWithDelay(resourceId("tr1"), resourceId("tr"),
                    new Integer[] {findValue("transport"), R.raw.car_honk_01});
            showCardValue(resourceId("tr2"), resourceId("tr"), findValue("transport"));
            showCardValue(resourceId("tr3"), resourceId("tr"), findValue("transport"));
            showCardsWithDelay(resourceId("tr4"), resourceId("tr"),
                    new Integer[]{findValue("transport"), R.raw.air_horn });

            showCardValue(resourceId("wt1"), resourceId("wt"), findValue("work_tools"));
            showCardsWithDelay(resourceId("wt2"), resourceId("wt"),
                    new Integer[]{ findValue("work_tools"), R.raw.hammering_02});
            showCardValue(resourceId("wt3"), resourceId("wt"), findValue("work_tools"));
            showCardValue(resourceId("wt4"), resourceId("wt"), findValue("work_tools"));

            showCardValue(resourceId("abc1"), resourceId("abc"), findValue("letters"));
            showCardValue(resourceId("abc2"), resourceId("abc"), findValue("letters"));
            showCardValue(resourceId("abc3"), resourceId("abc"), findValue("letters"));
            showCardValue(resourceId("abc4"), resourceId("abc"), findValue("letters"));

            showCardValue(resourceId("cl1"), resourceId("cl"), findValue("clothes"));
            showCardValue(resourceId("cl2"), resourceId("cl"), findValue("clothes"));
            showCardValue(resourceId("cl3"), resourceId("cl"), findValue("clothes"));
            showCardValue(resourceId("cl4"), resourceId("cl"), findValue("clothes"));

            showCardValue(resourceId("el1"), resourceId("el"), findValue("electrical_equipment"));
            showCardValue(resourceId("el2"), resourceId("el"), findValue("electrical_equipment"));
            showCardValue(resourceId("el3"), resourceId("el"), findValue("electrical_equipment"));
            showCardValue(resourceId("el4"), resourceId("el"), findValue("electrical_equipment"));

            // food and bite are each looked up once and then reused for all four fd cards.
            Integer food = findValue("food");
            Integer bite = findValue("bite");
            // This one array object is passed to all four fd registrations. Any later change to
            // its elements through one registration is seen by the other three.
            Integer[] foodDelay = new Integer[] {food, bite};

            showCardsWithDelay(resourceId("fd1"), resourceId("fd"), foodDelay);
            showCardsWithDelay(resourceId("fd2"), resourceId("fd"), foodDelay);
            showCardsWithDelay(resourceId("fd3"), resourceId("fd"), foodDelay);
            showCardsWithDelay(resourceId("fd4"), resourceId("fd"), foodDelay);

            showCardsWithDelay(resourceId("jn1"), resourceId("jn"),
                    new Integer[]{findValue("wild_animals"), R.raw.rhinoceros_sound});
            showCardsWithDelay(resourceId("jn2"), resourceId("jn"),
                    new Integer[]{findValue("wild_animals"), R.raw.elephant_sound});
            showCardsWithDelay(resourceId("jn3"), resourceId("jn"),
                    new Integer[]{findValue("wild_animals"), R.raw.lion_sound});
            showCardsWithDelay(resourceId("jn4"), resourceId("jn"),
                    new Integer[]{findValue("wild_animals"), R.raw.tiger_bengal_roar_03});

            showCardValue(resourceId("bl1"), resourceId("bl"), findValue("buildings"));
            showCardValue(resourceId("bl2"), resourceId("bl"), findValue("buildings"));
            showCardValue(resourceId("bl3"), resourceId("bl"), findValue("buildings"));
            showCardValue(resourceId("bl4"), resourceId("bl"), findValue("buildings"));

            showCardValue(resourceId("fr1"), resourceId("fr"), findValue("furniture"));
            showCardValue(resourceId("fr2"), resourceId("fr"), findValue("furniture"));
            showCardValue(resourceId("fr3"), resourceId("fr"), findValue("furniture"));
            showCardValue(resourceId("fr4"), resourceId("fr"), findValue("furniture"));

            showCardValue(resourceId("ic1"), resourceId("ic"), findValue("cakes"));
            showCardValue(resourceId("ic2"), resourceId("ic"), findValue("cakes"));
            showCardValue(resourceId("ic3"), resourceId("ic"), findValue("cakes"));
            showCardValue(resourceId("ic4"), resourceId("ic"), findValue("cakes"));

            showCardValue(resourceId("ins1"), resourceId("ins"), findValue("insects"));
            showCardValue(resourceId("ins2"), resourceId("ins"), findValue("insects"));
            showCardValue(resourceId("ins3"), resourceId("ins"), findValue("insects"));
            showCardValue(resourceId("ins4"), resourceId("ins"), findValue("insects"));

            showCardValue(resourceId("by1"), resourceId("by"), findValue("baby_products"));
            showCardValue(resourceId("by2"), resourceId("by"), findValue("baby_products"));
            showCardValue(resourceId("by3"), resourceId("by"), findValue("baby_products"));
            showCardValue(resourceId("by4"), resourceId("by"), findValue("baby_products"));

            showCardValue(resourceId("kt1"), resourceId("kt"), findValue("kitchen_tools"));
            showCardValue(resourceId("kt2"), resourceId("kt"), findValue("kitchen_tools"));
            showCardValue(resourceId("kt3"), resourceId("kt"), findValue("kitchen_tools"));
            showCardValue(resourceId("kt4"), resourceId("kt"), findValue("kitchen_tools"));

            showCardValue(resourceId("mu1"), resourceId("mu"), findValue("music_instrument"));
            showCardValue(resourceId("mu2"), resourceId("mu"), findValue("music_instrument"));
            // mu4 is not registered, and mu3 also passes a raw sound.
            showCardsWithDelay(resourceId("mu3"), resourceId("mu"),
                    new Integer[] {findValue("music_instrument"), R.raw.squeeze_toy});

            showCardValue(resourceId("nm1"), resourceId("nm"), findValue("numbers"));
            showCardValue(resourceId("nm2"), resourceId("nm"), findValue("numbers"));
            showCardValue(resourceId("nm3"), resourceId("nm"), findValue("numbers"));
            showCardValue(resourceId("nm4"), resourceId("nm"), findValue("numbers"));

            mapPair(resourceId("um_1"), resourceId("um_2"));
            mapPair(resourceId("um_3"), resourceId("um_4"));
            mapPair(resourceId("um_5"), resourceId("um_6"));
            mapPair(resourceId("um_7"), resourceId("um_8"));
            mapPair(resourceId("um_9"), resourceId("um_10"));
            mapPair(resourceId("um_11"), resourceId("um_12"));
            mapPair(resourceId("um_13"), resourceId("um_14"));
            mapPair(resourceId("um_15"), resourceId("um_16"));
            mapPair(resourceId("um_17"), resourceId("um_18"));
            mapPair(resourceId("um_19"), resourceId("um_20"));
            mapPair(resourceId("um_21"), resourceId("um_22"));
            mapPair(resourceId("um_23"), resourceId("um_24"));
            mapPair(resourceId("um_25"), resourceId("um_26"));
            mapPair(resourceId("um_27"), resourceId("um_28"));

            mapPair(resourceId("bab_1"), resourceId("bab_2"));
            mapPair(resourceId("bab_3"), resourceId("bab_4"));
            mapPair(resourceId("bab_5"), resourceId("bab_6"));
            // bab_7/bab_8 and bab_13/bab_14 pass a raw sound through showCardValue rather than
            // going through mapPair. bab_11/bab_12 is not registered.
            showCardValue(resourceId("bab_7"), resourceId("bab_8"), R.raw.dog_toy_squeaks);
            mapPair(resourceId("bab_9"), resourceId("bab_10"));
            showCardValue(resourceId("bab_13"), resourceId("bab_14"), R.raw.khorkheshe);
            mapPair(resourceId("bab_15"), resourceId("bab_16"));
            mapPair(resourceId("bab_17"), resourceId("bab_18"));
            mapPair(resourceId("bab_19"), resourceId("bab_20"));
            mapPair(resourceId("bab_21"), resourceId("bab_22"));
            mapPair(resourceId("bab_23"), resourceId("bab_24"));
            mapPair(resourceId("bab_25"), resourceId("bab_26"));
            mapPair(resourceId("bab_27"), resourceId("bab_28"));
            mapPair(resourceId("bab_29"), resourceId("bab_30"));
            mapPair(resourceId("bab_31"), resourceId("bab_32"));


            // Every lt2_tl pair goes through selectCell except lt2_tl7/lt2_tl8, which goes through
            // playRow with a raw sound.
            selectCell(resourceId("lt2_tl1"), resourceId("lt2_tl2"));
            selectCell(resourceId("lt2_tl3"), resourceId("lt2_tl4"));
            selectCell(resourceId("lt2_tl5"), resourceId("lt2_tl6"));
            playRow(resourceId("lt2_tl7"),resourceId("lt2_tl8"), R.raw.hammering_02);
            selectCell(resourceId("lt2_tl9"), resourceId("lt2_tl10"));
            selectCell(resourceId("lt2_tl11"), resourceId("lt2_tl12"));
            selectCell(resourceId("lt2_tl13"), resourceId("lt2_tl14"));
            selectCell(resourceId("lt2_tl15"), resourceId("lt2_tl16"));
            selectCell(resourceId("lt2_tl17"), resourceId("lt2_tl18"));

            // Coloured shapes: colour and shape, or the shape alone
            if (!isLocked() && !isMuted() && !isPaused() && !isHidden() && !isSilent() && !isDone()
                    && !isAdBlocked() && !isCountdown() && !isTimedOut() && !isBonusMode()) {
            // This branch is reached only when all ten flags tested above are false. If any single
            // one is true, the shape-only registrations in the else branch run instead. The colour
            // and shape values are looked up once here and reused by all nine pairs.
            Integer redId = findValue("red");
            Integer blueId = findValue("blue");
            Integer greenId = findValue("green");

            Integer triangleId = findValue("triangle");
            Integer circleId = findValue("circle");
            Integer squareId = findValue("square");

            // The cc pairs cover every colour with every shape, and the shape changes every three
            // pairs. For example, cc1/cc2 is red triangle, cc7/cc8 is red circle and cc17/cc18 is
            // green square.
            animatePair(resourceId("cc1"), resourceId("cc2"), redId, triangleId, 0L);
            animatePair(resourceId("cc3"), resourceId("cc4"), blueId, triangleId, 0L);
            animatePair(resourceId("cc5"), resourceId("cc6"), greenId, triangleId, 0L);
            animatePair(resourceId("cc7"), resourceId("cc8"), redId, circleId, 0L);
            animatePair(resourceId("cc9"), resourceId("cc10"), blueId, circleId, 0L);
            animatePair(resourceId("cc11"), resourceId("cc12"), greenId, circleId, 0L);
            animatePair(resourceId("cc13"), resourceId("cc14"), redId, squareId, 0L);
            animatePair(resourceId("cc15"), resourceId("cc16"), blueId, squareId, 0L);
            animatePair(resourceId("cc17"), resourceId("cc18"), greenId, squareId, 0L);
            } else {
                // These are the same cc ids as in the colour branch, so each cc pair is registered
                // through exactly one of the two branches per call. Here findValue runs again on
                // every line instead of being cached.
                animateOne(resourceId("cc1"), resourceId("cc2"), findValue("triangle"), 0L);
                animateOne(resourceId("cc3"), resourceId("cc4"), findValue("triangle"), 0L);
                animateOne(resourceId("cc5"), resourceId("cc6"), findValue("triangle"), 0L);
                animateOne(resourceId("cc7"), resourceId("cc8"), findValue("circle"), 0L);
                animateOne(resourceId("cc9"), resourceId("cc10"), findValue("circle"), 0L);
                animateOne(resourceId("cc11"), resourceId("cc12"), findValue("circle"), 0L);
                animateOne(resourceId("cc13"), resourceId("cc14"), findValue("square"), 0L);
                animateOne(resourceId("cc15"), resourceId("cc16"), findValue("square"), 0L);
                animateOne(resourceId("cc17"), resourceId("cc18"), findValue("square"), 0L);
            }

            // Fruits
            if (!isHidden() && !isPaused() && !isSilent() && !isDone()
                    && !isCountdown() && !isTimedOut() && !isBonusMode()) {
                // The fruit list depends on isAdBlocked only when the seven flags tested above are
                // all false. isLocked and isMuted are not part of this condition. With
                // isAdBlocked, the watermelon pair fr_11/fr_12 is left out.
                if (isAdBlocked()) {
                    playRow(resourceId("fr_1"), resourceId("fr_2"), findValue("apple"));
                    playRow(resourceId("fr_3"), resourceId("fr_4"), findValue("pear"));
                    playRow(resourceId("fr_5"), resourceId("fr_6"), findValue("fr_orange"));
                    playRow(resourceId("fr_7"), resourceId("fr_8"), findValue("pineapple"));
                    playRow(resourceId("fr_9"), resourceId("fr_10"), findValue("peach"));

                    playRow(resourceId("fr_13"), resourceId("fr_14"), findValue("banana"));
                    playRow(resourceId("fr_15"), resourceId("fr_16"), findValue("kiwi"));
                    playRow(resourceId("fr_17"), resourceId("fr_18"), findValue("strawberry"));
                    playRow(resourceId("fr_19"), resourceId("fr_20"), findValue("pomegranate"));

                    selectCell(resourceId("fr_21"), resourceId("fr_22"));
                    selectCell(resourceId("fr_23"), resourceId("fr_24"));
                    selectCell(resourceId("fr_25"), resourceId("fr_26"));

                    playRow(resourceId("fr_27"), resourceId("fr_28"),findValue("melon"));

                } else {
                    // Without isAdBlocked, the apple pair fr_1/fr_2 is not registered. All other
                    // fruit pairs match the isAdBlocked branch, plus fr_11/fr_12.
                    playRow(resourceId("fr_3"), resourceId("fr_4"), findValue("pear"));
                    playRow(resourceId("fr_5"), resourceId("fr_6"), findValue("fr_orange"));
                    playRow(resourceId("fr_7"), resourceId("fr_8"), findValue("pineapple"));
                    playRow(resourceId("fr_9"), resourceId("fr_10"), findValue("peach"));

                    playRow(resourceId("fr_11"), resourceId("fr_12"), findValue("watermelon"));
                    playRow(resourceId("fr_13"), resourceId("fr_14"), findValue("banana"));
                    playRow(resourceId("fr_15"), resourceId("fr_16"), findValue("kiwi"));
                    playRow(resourceId("fr_17"), resourceId("fr_18"), findValue("strawberry"));
                    playRow(resourceId("fr_19"), resourceId("fr_20"), findValue("pomegranate"));

                    selectCell(resourceId("fr_21"), resourceId("fr_22"));
                    selectCell(resourceId("fr_23"), resourceId("fr_24"));
                    selectCell(resourceId("fr_25"), resourceId("fr_26"));

                    playRow(resourceId("fr_27"), resourceId("fr_28"),findValue("melon"));
                }
            } else {
                // If any of the seven flags is true, the full list from fr_1/fr_2 through
                // fr_27/fr_28 is registered.
                playRow(resourceId("fr_1"), resourceId("fr_2"), findValue("apple"));
                playRow(resourceId("fr_3"), resourceId("fr_4"), findValue("pear"));
                playRow(resourceId("fr_5"), resourceId("fr_6"), findValue("fr_orange"));
                playRow(resourceId("fr_7"), resourceId("fr_8"), findValue("pineapple"));
                playRow(resourceId("fr_9"), resourceId("fr_10"), findValue("peach"));

                playRow(resourceId("fr_11"), resourceId("fr_12"), findValue("watermelon"));
                playRow(resourceId("fr_13"), resourceId("fr_14"), findValue("banana"));
                playRow(resourceId("fr_15"), resourceId("fr_16"), findValue("kiwi"));
                playRow(resourceId("fr_17"), resourceId("fr_18"), findValue("strawberry"));
                playRow(resourceId("fr_19"), resourceId("fr_20"), findValue("pomegranate"));
                selectCell(resourceId("fr_21"), resourceId("fr_22"));
                selectCell(resourceId("fr_23"), resourceId("fr_24"));
                selectCell(resourceId("fr_25"), resourceId("fr_26"));
                playRow(resourceId("fr_27"), resourceId("fr_28"), findValue("melon"));
            }

            // Big, medium, small

            showCardValue(resourceId("bms_10"), resourceId("bms_10"), findValue("big"));
            // Each bms card is passed as both the first and the second id. The values cycle big,
            // medium, small, so bms_10, bms_13 and bms_16 are all big.
            showCardValue(resourceId("bms_11"), resourceId("bms_11"), findValue("medium"));
            showCardValue(resourceId("bms_12"), resourceId("bms_12"), findValue("small"));
            showCardValue(resourceId("bms_13"), resourceId("bms_13"), findValue("big"));
            showCardValue(resourceId("bms_14"), resourceId("bms_14"), findValue("medium"));
            showCardValue(resourceId("bms_15"), resourceId("bms_15"), findValue("small"));
            showCardValue(resourceId("bms_16"), resourceId("bms_16"), findValue("big"));
            showCardValue(resourceId("bms_17"), resourceId("bms_17"), findValue("medium"));
            showCardValue(resourceId("bms_18"), resourceId("bms_18"), findValue("small"));


            // kt_1/kt_2 passes a raw sound instead of going through mapPair, and kt_17/kt_18 is
            // not registered. These kt_ names are separate from the kt1 to kt4 cards above.
            showCardValue(resourceId("kt_1"), resourceId("kt_2"), R.raw.large_metal_pan);
            mapPair(resourceId("kt_3"), resourceId("kt_4"));
            mapPair(resourceId("kt_5"), resourceId("kt_6"));
            mapPair(resourceId("kt_7"), resourceId("kt_8"));
            mapPair(resourceId("kt_9"), resourceId("kt_10"));
            mapPair(resourceId("kt_11"), resourceId("kt_12"));
            mapPair(resourceId("kt_13"), resourceId("kt_14"));
            mapPair(resourceId("kt_15"), resourceId("kt_16"));
            mapPair(resourceId("kt_19"), resourceId("kt_20"));
            mapPair(resourceId("kt_21"), resourceId("kt_22"));
            mapPair(resourceId("kt_23"), resourceId("kt_24"));
            mapPair(resourceId("kt_25"), resourceId("kt_26"));


            // Across the fill calls of every category, the sixth argument is 0 except in two
            // calls. One passes 1 and the last one passes 2; in this category those are clko_ and
            // bty_.
            fillTriples("body_", false, 1, 1,
                    R.drawable.body_1_o, 0, "body_1");
            fillTriples("oiu_", false, 2, 2,
                    R.drawable.body_2_o, 0, "body_2");
            fillPairs("fml1_", false, 1, 2,
                    R.drawable.collections_o, 0, "collections");
            fillPairs("col_", false, 2, 4,
                    R.drawable.colors_2_o, 0, "colors_2");
            // The bonus array has nine entries, the number values one to nine in ascending order.
            fillPairsWithBonus("men_", false, 1, 7,
                    R.drawable.funny_numbers_o, 0, "funny_numbers", new Integer[]{
                            findValue("one"), findValue("two"), findValue("three"),
                            findValue("four"), findValue("five"), findValue("six"),
                            findValue("seven"), findValue("eight"), findValue("nine")});
            fillTriples("mus_", false, 2, 6,
                    R.drawable.cutted_music_tools_o, 0, "cut_music");
            fillTriples("csh_", false, 2, 7,
                    R.drawable.cutted_shapes_o, 0, "cut_shapes");
            fillTriples("leg_", true, 2, 8,
                    R.drawable.legs_o, 0, "legs");
            fillTriples("shp_", false, 2, 9,
                    R.drawable.shapes_o, 0, "shapes_completion");
            fillPairs("clo_", false, 2, 10,
                    R.drawable.owl_colors_o, 0, "colors_owl");
            // Here the sixth argument is 1. bty_ below passes 2, and every fill before this passes
            // 0.
            fillPairs("clko_", false, 2, 11,
                   R.drawable.shoes_colors_o, 1, "shoes_color");
            fillPairs("bty_", false, 2, 12,
                    R.drawable.bty_icon_o, 2, "top_to_bottom_view");

        }

        // Animals World
        if (LevelSelectScreen.category == ProgressManager.Lesson.ANIMALS_WORLD) {


            // The branch order sets precedence. Any of isHidden, isPaused, isTimedOut or
            // isBonusMode wins first, then isCountdown, then isLocked, then the branch for not
            // muted and not done, which has its own isAdBlocked and isSilent split. The final else
            // runs only when isMuted or isDone is true and none of the earlier flags is. Each
            // branch registers a different subset of the nmn_1 to nmn_26 pairs.
            prefix = "nmn_";
            if (isHidden() || isPaused() || isTimedOut() || isBonusMode()) {
                // This branch has no horse, goat, mouse or rooster: nmn_1 to nmn_4, nmn_9/nmn_10
                // and nmn_21/nmn_22 stay unregistered.
                playRow(resourceId(prefix + "5"), resourceId(prefix + "6"),findValue("snake"));
                playRow(resourceId(prefix + "7"), resourceId(prefix + "8"),findValue("tiger"));
                playRow(resourceId(prefix + "11"), resourceId(prefix + "12"),findValue("monkey"));
                playRow(resourceId(prefix + "13"), resourceId(prefix + "14"),findValue("cow"));
                playRow(resourceId(prefix + "15"), resourceId(prefix + "16"),findValue("dog"));

                playRow(resourceId(prefix + "17"), resourceId(prefix + "18"),findValue("rabbit"));
                playRow(resourceId(prefix + "19"), resourceId(prefix + "20"),findValue("pig"));

                playRow(resourceId(prefix + "23"), resourceId(prefix + "24"),findValue("turtle"));
                playRow(resourceId(prefix + "25"), resourceId(prefix + "26"),findValue("fish"));


            } else if (isCountdown()) {
                // isCountdown has no horse, snake, mouse or dog: nmn_1/nmn_2, nmn_5/nmn_6,
                // nmn_9/nmn_10 and nmn_15/nmn_16 stay unregistered.
                playRow(resourceId(prefix + "3"), resourceId(prefix + "4"),findValue("goat"));
                playRow(resourceId(prefix + "7"), resourceId(prefix + "8"),findValue("tiger"));
                playRow(resourceId(prefix + "11"), resourceId(prefix + "12"),findValue("monkey"));
                playRow(resourceId(prefix + "13"), resourceId(prefix + "14"),findValue("cow"));
                playRow(resourceId(prefix + "17"), resourceId(prefix + "18"),findValue("rabbit"));
                playRow(resourceId(prefix + "19"), resourceId(prefix + "20"),findValue("pig"));
                playRow(resourceId(prefix + "21"), resourceId(prefix + "22"),findValue("rooster"));

                playRow(resourceId(prefix + "23"), resourceId(prefix + "24"),findValue("turtle"));
                playRow(resourceId(prefix + "25"), resourceId(prefix + "26"),findValue("fish"));

            } else if (isLocked()) {
                // isLocked stops before pig and leaves nmn_19/nmn_20, nmn_23/nmn_24 and
                // nmn_25/nmn_26 unregistered.
                playRow(resourceId(prefix + "1"), resourceId(prefix + "2"),findValue("horse"));
                playRow(resourceId(prefix + "3"), resourceId(prefix + "4"),findValue("goat"));

                playRow(resourceId(prefix + "5"), resourceId(prefix + "6"),findValue("snake"));
                playRow(resourceId(prefix + "7"), resourceId(prefix + "8"),findValue("tiger"));

                playRow(resourceId(prefix + "9"), resourceId(prefix + "10"),findValue("mouse"));
                playRow(resourceId(prefix + "11"), resourceId(prefix + "12"),findValue("monkey"));

                playRow(resourceId(prefix + "13"), resourceId(prefix + "14"),findValue("cow"));
                playRow(resourceId(prefix + "15"), resourceId(prefix + "16"),findValue("dog"));
                playRow(resourceId(prefix + "17"), resourceId(prefix + "18"),findValue("rabbit"));
                playRow(resourceId(prefix + "21"), resourceId(prefix + "22"),findValue("rooster"));


            } else if (!isMuted() && !isDone()) {
                if (isAdBlocked()){
                    // isAdBlocked leaves out goat, rooster, turtle and fish.
                    playRow(resourceId(prefix + "1"), resourceId(prefix + "2"),findValue("horse"));

                    playRow(resourceId(prefix + "5"), resourceId(prefix + "6"),findValue("snake"));
                    playRow(resourceId(prefix + "7"), resourceId(prefix + "8"),findValue("tiger"));

                    playRow(resourceId(prefix + "9"), resourceId(prefix + "10"), findValue("mouse"));
                    playRow(resourceId(prefix + "11"), resourceId(prefix + "12"), findValue("monkey"));
                    playRow(resourceId(prefix + "13"), resourceId(prefix + "14"), findValue("cow"));
                    playRow(resourceId(prefix + "15"), resourceId(prefix + "16"), findValue("dog"));
                    playRow(resourceId(prefix + "17"), resourceId(prefix + "18"), findValue("rabbit"));
                    playRow(resourceId(prefix + "19"), resourceId(prefix + "20"), findValue("pig"));

                } else if (isSilent()){
                    // isSilent leaves out horse, goat, rooster and fish.
                    playRow(resourceId(prefix + "5"), resourceId(prefix + "6"),findValue("snake"));
                    playRow(resourceId(prefix + "7"), resourceId(prefix + "8"),findValue("tiger"));
                    playRow(resourceId(prefix + "9"), resourceId(prefix + "10"),findValue("mouse"));
                    playRow(resourceId(prefix + "11"), resourceId(prefix + "12"),findValue("monkey"));
                    playRow(resourceId(prefix + "13"), resourceId(prefix + "14"),findValue("cow"));
                    playRow(resourceId(prefix + "15"), resourceId(prefix + "16"),findValue("dog"));
                    playRow(resourceId(prefix + "17"), resourceId(prefix + "18"),findValue("rabbit"));
                    playRow(resourceId(prefix + "19"), resourceId(prefix + "20"),findValue("pig"));
                    playRow(resourceId(prefix + "23"), resourceId(prefix + "24"),findValue("turtle"));

                } else {
                    // In this default branch the dog pair nmn_15/nmn_16 is registered last, after
                    // pig. Every other branch keeps numeric order.
                    playRow(resourceId(prefix + "1"), resourceId(prefix + "2"),findValue("horse"));
                    playRow(resourceId(prefix + "3"), resourceId(prefix + "4"),findValue("goat"));
                    playRow(resourceId(prefix + "5"), resourceId(prefix + "6"),findValue("snake"));
                    playRow(resourceId(prefix + "7"), resourceId(prefix + "8"),findValue("tiger"));
                    playRow(resourceId(prefix + "9"), resourceId(prefix + "10"),findValue("mouse"));

                    playRow(resourceId(prefix + "11"), resourceId(prefix + "12"),findValue("monkey"));
                    playRow(resourceId(prefix + "13"), resourceId(prefix + "14"),findValue("cow"));
                    playRow(resourceId(prefix + "17"), resourceId(prefix + "18"),findValue("rabbit"));
                    playRow(resourceId(prefix + "19"), resourceId(prefix + "20"),findValue("pig"));

                    playRow(resourceId(prefix + "15"), resourceId(prefix + "16"),findValue("dog"));
                }
            } else {
                // This branch is reached when isMuted or isDone is true. It registers the same set
                // of pairs as the isAdBlocked branch.
                playRow(resourceId(prefix + "1"), resourceId(prefix + "2"),findValue("horse"));

                playRow(resourceId(prefix + "5"), resourceId(prefix + "6"),findValue("snake"));
                playRow(resourceId(prefix + "7"), resourceId(prefix + "8"),findValue("tiger"));
                playRow(resourceId(prefix + "9"), resourceId(prefix + "10"),findValue("mouse"));

                playRow(resourceId(prefix + "11"), resourceId(prefix + "12"),findValue("monkey"));
                playRow(resourceId(prefix + "13"), resourceId(prefix + "14"),findValue("cow"));

                playRow(resourceId(prefix + "15"), resourceId(prefix + "16"),findValue("dog"));

                playRow(resourceId(prefix + "17"), resourceId(prefix + "18"),findValue("rabbit"));
                playRow(resourceId(prefix + "19"), resourceId(prefix + "20"),findValue("pig"));
            }


            // The amm ids come in consecutive triples, amm_1 to amm_36, across twelve flipCard
            // calls.
            flipCard(resourceId("amm_1"), resourceId("amm_2"), resourceId("amm_3"));
            flipCard(resourceId("amm_4"), resourceId("amm_5"), resourceId("amm_6"));
            flipCard(resourceId("amm_7"), resourceId("amm_8"), resourceId("amm_9"));
            flipCard(resourceId("amm_10"), resourceId("amm_11"), resourceId("amm_12"));
            flipCard(resourceId("amm_13"), resourceId("amm_14"), resourceId("amm_15"));
            flipCard(resourceId("amm_16"), resourceId("amm_17"), resourceId("amm_18"));
            flipCard(resourceId("amm_19"), resourceId("amm_20"), resourceId("amm_21"));
            flipCard(resourceId("amm_22"), resourceId("amm_23"), resourceId("amm_24"));
            flipCard(resourceId("amm_25"), resourceId("amm_26"), resourceId("amm_27"));
            flipCard(resourceId("amm_28"), resourceId("amm_29"), resourceId("amm_30"));
            flipCard(resourceId("amm_31"), resourceId("amm_32"), resourceId("amm_33"));
            flipCard(resourceId("amm_34"), resourceId("amm_35"), resourceId("amm_36"));

            mapPair(resourceId("fnk_1"), resourceId("fnk_2"));
            mapPair(resourceId("fnk_3"), resourceId("fnk_4"));
            mapPair(resourceId("fnk_5"), resourceId("fnk_6"));
            mapPair(resourceId("fnk_7"), resourceId("fnk_8"));
            mapPair(resourceId("fnk_9"), resourceId("fnk_10"));
            mapPair(resourceId("fnk_11"), resourceId("fnk_12"));

            mapPair(resourceId("fnk_13"), resourceId("fnk_14"));
            mapPair(resourceId("fnk_15"), resourceId("fnk_16"));
            mapPair(resourceId("fnk_17"), resourceId("fnk_18"));
            mapPair(resourceId("fnk_19"), resourceId("fnk_20"));
            mapPair(resourceId("fnk_21"), resourceId("fnk_22"));
            mapPair(resourceId("fnk_23"), resourceId("fnk_24"));


            // Birds
            showCardValue(R.drawable.br_1, R.drawable.br_2, R.raw.chicken_cackle03);
            // The birds pass R.drawable constants directly instead of resolving names, so renaming
            // or removing one of these drawables fails at build time. br_15 and br_19 share one
            // sound.
            showCardValue(R.drawable.br_3, R.drawable.br_4, R.raw.tucan_sound);
            showCardValue(R.drawable.br_5, R.drawable.br_6, R.raw.owl_screech_06);
            showCardValue(R.drawable.br_7, R.drawable.br_8, R.raw.chick_sound);
            mapPair(R.drawable.br_9, R.drawable.br_10);
            showCardValue(R.drawable.br_11, R.drawable.br_12, R.raw.penguin_sound);
            showCardValue(R.drawable.br_13, R.drawable.br_14, R.raw.ostrich_sound);
            showCardValue(R.drawable.br_15, R.drawable.br_16, R.raw.tropical_bird11);
            mapPair(R.drawable.br_17, R.drawable.br_18);
            showCardValue(R.drawable.br_19, R.drawable.br_20, R.raw.tropical_bird11);
            mapPair(R.drawable.br_21, R.drawable.br_22);
            showCardValue(R.drawable.br_23, R.drawable.br_24, R.raw.rooster_crow_04);
            mapPair(R.drawable.br_25, R.drawable.br_26);
            showCardValue(R.drawable.br_27, R.drawable.br_28, R.raw.simple_bird_sound);


            // anf_17 to anf_20 are not registered.
            selectCell(resourceId("anf_1"), resourceId("anf_2"));
            selectCell(resourceId("anf_3"), resourceId("anf_4"));
            selectCell(resourceId("anf_5"), resourceId("anf_6"));
            selectCell(resourceId("anf_7"), resourceId("anf_8"));
            selectCell(resourceId("anf_9"), resourceId("anf_10"));
            selectCell(resourceId("anf_11"), resourceId("anf_12"));
            selectCell(resourceId("anf_13"), resourceId("anf_14"));
            selectCell(resourceId("anf_15"), resourceId("anf_16"));

            selectCell(resourceId("anf_21"), resourceId("anf_22"));
            selectCell(resourceId("anf_23"), resourceId("anf_24"));
            selectCell(resourceId("anf_25"), resourceId("anf_26"));
            selectCell(resourceId("anf_27"), resourceId("anf_28"));

            // Up to anm6 the ids come from resourceId; after that they are R.drawable constants.
            // anm19/anm20 is not registered.
            mapPair(resourceId("anm1"), resourceId("anm2"));
            mapPair(resourceId("anm3"), resourceId("anm4"));
            mapPair(resourceId("anm5"), resourceId("anm6"));
            showCardValue(R.drawable.anm7, R.drawable.anm8, R.raw.rooster_crow_04);
            showCardValue(R.drawable.anm9, R.drawable.anm10, R.raw.frog_sound);
            showCardValue(R.drawable.anm11, R.drawable.anm12, R.raw.tropical_bird11);

            showCardValue(R.drawable.anm13, R.drawable.anm14, R.raw.penguin_sound);
            showCardValue(R.drawable.anm15, R.drawable.anm16, R.raw.single_cow);
            showCardValue(R.drawable.anm17, R.drawable.anm18, R.raw.cat_meow_little_angry_03);

            mapPair(R.drawable.anm21, R.drawable.anm22);
            mapPair(R.drawable.anm23, R.drawable.anm24);
            mapPair(R.drawable.anm25, R.drawable.anm26);
            mapPair(R.drawable.anm27, R.drawable.anm28);
            showCardValue(R.drawable.anm29, R.drawable.anm30, R.raw.bee_sound);

            // The mn_ pairs start at mn_7, so mn_1 to mn_6 are not registered.
            mapPair(resourceId("mn_7"), resourceId("mn_8"));
            mapPair(resourceId("mn_9"), resourceId("mn_10"));
            mapPair(resourceId("mn_11"), resourceId("mn_12"));
            mapPair(resourceId("mn_13"), resourceId("mn_14"));
            mapPair(resourceId("mn_15"), resourceId("mn_16"));
            mapPair(resourceId("mn_17"), resourceId("mn_18"));
            mapPair(resourceId("mn_19"), resourceId("mn_20"));
            mapPair(resourceId("mn_21"), resourceId("mn_22"));
            mapPair(resourceId("mn_23"), resourceId("mn_24"));

            mapPair(resourceId("se_1"), resourceId("se_2"));
            mapPair(resourceId("se_3"), resourceId("se_4"));
            mapPair(resourceId("se_5"), resourceId("se_6"));
            mapPair(resourceId("se_7"), resourceId("se_8"));
            mapPair(resourceId("se_9"), resourceId("se_10"));
            mapPair(resourceId("se_11"), resourceId("se_12"));
            mapPair(resourceId("se_13"), resourceId("se_14"));
            mapPair(resourceId("se_15"), resourceId("se_16"));
            mapPair(resourceId("se_17"), resourceId("se_18"));
            mapPair(resourceId("se_19"), resourceId("se_20"));


        // This is still inside the Animals World block, whose closing brace comes after the sha_
        // game. All of the tested flags must be false for the shorter list that follows. isLocked
        // and isMuted are not tested here.
        if (!isDone() && !isHidden() && !isAdBlocked() &&
                !isPaused() && !isSilent() && !isDone() &&
                !isCountdown() && !isTimedOut() && !isBonusMode()) {
                // The short list leaves out lt1_anm1/2, 13/14, 17/18 and 23/24, which are bird,
                // snail, fish and flamingo. lt1_anm19/20 and lt1_anm25/26 are not registered in
                // either branch.
                playRow(resourceId("lt1_anm3"), resourceId("lt1_anm4"), findValue("cow"));
                playRow(resourceId("lt1_anm5"), resourceId("lt1_anm6"), findValue("pig"));
                playRow(resourceId("lt1_anm7"), resourceId("lt1_anm8"), findValue("camel"));
                playRow(resourceId("lt1_anm9"), resourceId("lt1_anm10"), findValue("turtle"));
                playRow(resourceId("lt1_anm11"), resourceId("lt1_anm12"), findValue("monkey"));
                playRow(resourceId("lt1_anm15"), resourceId("lt1_anm16"), findValue("alligator"));
                playRow(resourceId("lt1_anm21"), resourceId("lt1_anm22"), findValue("snake"));
                playRow(resourceId("lt1_anm27"), resourceId("lt1_anm28"), findValue("giraffe"));
                playRow(resourceId("lt1_anm29"), resourceId("lt1_anm30"), findValue("rhinoceros"));
                playRow(resourceId("lt1_anm31"), resourceId("lt1_anm32"), findValue("lion"));
                playRow(resourceId("lt1_anm33"), resourceId("lt1_anm34"), findValue("zebra"));
                playRow(resourceId("lt1_anm35"), resourceId("lt1_anm36"), findValue("elephant"));
            } else {
                playRow(resourceId("lt1_anm1"), resourceId("lt1_anm2"), findValue("bird"));
                playRow(resourceId("lt1_anm3"), resourceId("lt1_anm4"), findValue("cow"));
                playRow(resourceId("lt1_anm5"), resourceId("lt1_anm6"), findValue("pig"));
                playRow(resourceId("lt1_anm7"), resourceId("lt1_anm8"), findValue("camel"));
                playRow(resourceId("lt1_anm9"), resourceId("lt1_anm10"), findValue("turtle"));
                playRow(resourceId("lt1_anm11"), resourceId("lt1_anm12"), findValue("monkey"));
                playRow(resourceId("lt1_anm13"), resourceId("lt1_anm14"), findValue("snail"));
                playRow(resourceId("lt1_anm15"), resourceId("lt1_anm16"), findValue("alligator"));
                playRow(resourceId("lt1_anm17"), resourceId("lt1_anm18"), findValue("fish"));
                playRow(resourceId("lt1_anm21"), resourceId("lt1_anm22"), findValue("snake"));
                playRow(resourceId("lt1_anm23"), resourceId("lt1_anm24"), findValue("flamingo"));
                playRow(resourceId("lt1_anm27"), resourceId("lt1_anm28"), findValue("giraffe"));
                playRow(resourceId("lt1_anm29"), resourceId("lt1_anm30"), findValue("rhinoceros"));
                playRow(resourceId("lt1_anm31"), resourceId("lt1_anm32"), findValue("lion"));
                playRow(resourceId("lt1_anm33"), resourceId("lt1_anm34"), findValue("zebra"));
                playRow(resourceId("lt1_anm35"), resourceId("lt1_anm36"), findValue("elephant"));
            }

        // This is also inside the Animals World block. The inner isLocked split is reached only
        // when all seven outer flags are false.
        if (!isHidden() && !isPaused() && !isSilent() && !isDone() && !isCountdown() && !isTimedOut() && !isBonusMode()) {
            if (isLocked()) {
                // isLocked includes the dog pair an_9/an_10 but not the tiger pair an_17/an_18.
                showCardsWithDelay(resourceId("an_1"), resourceId("an_2"),
                        new Integer[]{findValue("lion"), R.raw.lion_sound});
                showCardsWithDelay(resourceId("an_3"), resourceId("an_4"),
                        new Integer[]{findValue("rabbit"), R.raw.rabbit_sound});


                showCardsWithDelay(resourceId("an_7"), resourceId("an_8"),
                        new Integer[]{findValue("zebra"), R.raw.zebra_sound});
                // The second element for dog comes from findValue, not from a raw sound id as in
                // the other an_ entries.
                showCardsWithDelay(resourceId("an_9"), resourceId("an_10"),
                        new Integer[]{findValue("dog"), findValue("dog_barking_02")});


                showCardsWithDelay(resourceId("an_13"), resourceId("an_14"),
                        new Integer[]{findValue("bear"), R.raw.bear_sound});
                showCardsWithDelay(resourceId("an_19"), resourceId("an_20"),
                        new Integer[]{findValue("sheep"), R.raw.goat_bleat_17});
                showCardsWithDelay(resourceId("an_21"), resourceId("an_22"),
                        new Integer[]{findValue("hippopotamus"), R.raw.hippopotamus_sound});

                showCardsWithDelay(resourceId("an_23"), resourceId("an_24"),
                        new Integer[]{findValue("cow"), R.raw.single_cow});


                showCardsWithDelay(resourceId("an_27"), resourceId("an_28"),
                        new Integer[]{findValue("pig"), R.raw.pig_vocalizing_many_05});
                showCardsWithDelay(resourceId("an_29"), resourceId("an_30"),
                        new Integer[]{findValue("elephant"), R.raw.elephant_sound});
                showCardsWithDelay(resourceId("an_31"), resourceId("an_32"),
                        new Integer[]{findValue("rhinoceros"), R.raw.rhinoceros_sound});
            } else {
                // This inner default includes tiger but not the dog pair an_9/an_10.
                showCardsWithDelay(resourceId("an_1"), resourceId("an_2"),
                        new Integer[]{findValue("lion"), R.raw.lion_sound});
                showCardsWithDelay(resourceId("an_3"), resourceId("an_4"),
                        new Integer[]{findValue("rabbit"), R.raw.rabbit_sound});


                showCardsWithDelay(resourceId("an_7"), resourceId("an_8"),
                        new Integer[]{findValue("zebra"), R.raw.zebra_sound});


                showCardsWithDelay(resourceId("an_13"), resourceId("an_14"),
                        new Integer[]{findValue("bear"), R.raw.bear_sound});
                showCardsWithDelay(resourceId("an_17"), resourceId("an_18"),
                        new Integer[]{findValue("tiger"), R.raw.tiger_bengal_roar_03});
                showCardsWithDelay(resourceId("an_19"), resourceId("an_20"),
                        new Integer[]{findValue("sheep"), R.raw.goat_bleat_17});
                showCardsWithDelay(resourceId("an_21"), resourceId("an_22"),
                        new Integer[]{findValue("hippopotamus"), R.raw.hippopotamus_sound});

                showCardsWithDelay(resourceId("an_23"), resourceId("an_24"),
                        new Integer[]{findValue("cow"), R.raw.single_cow});


                showCardsWithDelay(resourceId("an_27"), resourceId("an_28"),
                        new Integer[]{findValue("pig"), R.raw.pig_vocalizing_many_05});

                showCardsWithDelay(resourceId("an_29"), resourceId("an_30"),
                        new Integer[]{findValue("elephant"), R.raw.elephant_sound});
                showCardsWithDelay(resourceId("an_31"), resourceId("an_32"),
                        new Integer[]{findValue("rhinoceros"), R.raw.rhinoceros_sound});
            }
        } else {
            // The outer else registers all twelve an_ pairs. an_5/an_6, an_11/an_12, an_15/an_16
            // and an_25/an_26 are never registered in any of the three branches.
            showCardsWithDelay(resourceId("an_1"), resourceId("an_2"),
                    new Integer[]{findValue("lion"), R.raw.lion_sound});
            showCardsWithDelay(resourceId("an_3"), resourceId("an_4"),
                    new Integer[]{findValue("rabbit"), R.raw.rabbit_sound});


            showCardsWithDelay(resourceId("an_7"), resourceId("an_8"),
                    new Integer[]{findValue("zebra"), R.raw.zebra_sound});
            showCardsWithDelay(resourceId("an_9"), resourceId("an_10"),
                    new Integer[]{findValue("dog"), findValue("dog_barking_02")});


            showCardsWithDelay(resourceId("an_13"), resourceId("an_14"),
                    new Integer[]{findValue("bear"), R.raw.bear_sound});
            showCardsWithDelay(resourceId("an_17"), resourceId("an_18"),
                    new Integer[]{findValue("tiger"), R.raw.tiger_bengal_roar_03});
            showCardsWithDelay(resourceId("an_19"), resourceId("an_20"),
                    new Integer[]{findValue("sheep"), R.raw.goat_bleat_17});
            showCardsWithDelay(resourceId("an_21"), resourceId("an_22"),
                    new Integer[]{findValue("hippopotamus"), R.raw.hippopotamus_sound});

            showCardsWithDelay(resourceId("an_23"), resourceId("an_24"),
                    new Integer[]{findValue("cow"), R.raw.single_cow});


            showCardsWithDelay(resourceId("an_27"), resourceId("an_28"),
                    new Integer[]{findValue("pig"), R.raw.pig_vocalizing_many_05});

            showCardsWithDelay(resourceId("an_29"), resourceId("an_30"),
                    new Integer[]{findValue("elephant"), R.raw.elephant_sound});
            showCardsWithDelay(resourceId("an_31"), resourceId("an_32"),
                    new Integer[]{findValue("rhinoceros"), R.raw.rhinoceros_sound});
        }

            mapPair(resourceId("pn1"), resourceId("pn2"));
            mapPair(resourceId("pn3"), resourceId("pn4"));
            mapPair(resourceId("pn5"), resourceId("pn6"));
            mapPair(resourceId("pn7"), resourceId("pn8"));
            mapPair(resourceId("pn9"), resourceId("pn10"));
            mapPair(resourceId("pn11"), resourceId("pn12"));

            mapPair(resourceId("pn13"), resourceId("pn14"));
            mapPair(resourceId("pn15"), resourceId("pn16"));
            mapPair(resourceId("pn17"), resourceId("pn18"));


            mapPair(resourceId("in_1"), resourceId("in_2"));
            mapPair(resourceId("in_3"), resourceId("in_4"));
            mapPair(resourceId("in_5"), resourceId("in_6"));
            mapPair(resourceId("in_7"), resourceId("in_8"));
            mapPair(resourceId("in_9"), resourceId("in_10"));
            mapPair(resourceId("in_11"), resourceId("in_12"));
            mapPair(resourceId("in_13"), resourceId("in_14"));
            mapPair(resourceId("in_15"), resourceId("in_16"));
            mapPair(resourceId("in_17"), resourceId("in_18"));

            fillPairs("acf_", false, 2, 1,
                    R.drawable.animals_coloring_faces_o, 0, "animal_color_face1");
            fillPairs("ane_", false, 2, 2,
                    R.drawable.animals_eat_2_o, 0, "animals_eat_2_o");
            fillPairs("ant_", false, 2, 3,
                    R.drawable.animals_sons_o, 0, "animals_sons");
            fillPairs("asf_", false, 2, 4,
                    R.drawable.animals_coloring_faces_2_o, 0, "animal_color_face2");
            fillPairs("cha_", false, 2, 5,
                   R.drawable.funny_animals_shadow_o, 0, "funny_animals_shadow");
            fillTriples("cow_", false, 2, 6,
                    R.drawable.cow_o, 0, "cow");
            // This bonus array holds raw sound ids directly, not findValue results. It has nine
            // entries, and the second and seventh are 0 instead of a sound id.
            fillTriplesWithBonus("nnm_", false, 2, 7,
                    R.drawable.animal_half_o, 0, "animal_halfs", new Integer[] {
                    R.raw.lion_sound, 0, R.raw.single_cow, R.raw.alligator_sound,
                            R.raw.frog_sound, R.raw.dog_barking_02, 0, R.raw.goat_bleat_17, R.raw.rabbit_sound });
            fillTriples("fbr_", true, 2, 8,
                    R.drawable.funny_birds_2_o, 0, "funny_bird_2");
            fillTriples("hbd_", false, 1, 7,
                    R.drawable.head_body_o, 0, "animal_head_body");
            fillPairs("kmp_", true, 2, 10,
                    R.drawable.animals_skins_o, 0, "animals_skins");
            // When isIdle() is false, the bonus array is empty. Only when it is true do the nine
            // animal values go in.
            fillPairsWithBonus("pt_", false, 2, 11,
                    R.drawable.real_cartoon_animals_o, 1, "real_cartoon_animals", (!isIdle())? new Integer[] {}:
                    new Integer[]{findValue("cat"), findValue("zebra"), findValue("pig"),
                            findValue("fish"), findValue("dog"), findValue("deer"),
                            findValue("hippopotamus"), findValue("rhinoceros"),
                            findValue("elephant")});
            fillPairs("sha_", true, 2, 12,
                    R.drawable.shad_o, 2, "bee_shadow");
        }

        // ABC-MATH
        if (LevelSelectScreen.category == ProgressManager.Lesson.ABC_MATH) {

            mapPair(resourceId("cub_1"), resourceId("cub_2"));
            mapPair(resourceId("cub_3"), resourceId("cub_4"));
            mapPair(resourceId("cub_5"), resourceId("cub_6"));
            mapPair(resourceId("cub_7"), resourceId("cub_8"));
            mapPair(resourceId("cub_9"), resourceId("cub_10"));
            mapPair(resourceId("cub_11"), resourceId("cub_12"));

            mapPair(resourceId("cub_13"), resourceId("cub_14"));
            mapPair(resourceId("cub_15"), resourceId("cub_16"));
            mapPair(resourceId("cub_17"), resourceId("cub_18"));

            // Pair k uses nmw_(2k-1) and nmw_(2k) with the k-th number word; for example,
            // nmw_9/nmw_10 gets five. The lt2_nm, nmb, ns and lt2_hnd groups follow the same
            // layout.
            playRow(resourceId("nmw_1"), resourceId("nmw_2"),findValue("one"));
            playRow(resourceId("nmw_3"), resourceId("nmw_4"),findValue("two"));
            playRow(resourceId("nmw_5"), resourceId("nmw_6"),findValue("three"));
            playRow(resourceId("nmw_7"), resourceId("nmw_8"),findValue("four"));
            playRow(resourceId("nmw_9"), resourceId("nmw_10"),findValue("five"));
            playRow(resourceId("nmw_11"), resourceId("nmw_12"),findValue("six"));
            playRow(resourceId("nmw_13"), resourceId("nmw_14"),findValue("seven"));
            playRow(resourceId("nmw_15"), resourceId("nmw_16"),findValue("eight"));
            playRow(resourceId("nmw_17"), resourceId("nmw_18"),findValue("nine"));

            playRow(resourceId("lt2_nm1"), resourceId("lt2_nm2"),findValue("one"));
            playRow(resourceId("lt2_nm3"), resourceId("lt2_nm4"),findValue("two"));
            playRow(resourceId("lt2_nm5"), resourceId("lt2_nm6"),findValue("three"));
            playRow(resourceId("lt2_nm7"), resourceId("lt2_nm8"),findValue("four"));
            playRow(resourceId("lt2_nm9"), resourceId("lt2_nm10"),findValue("five"));
            playRow(resourceId("lt2_nm11"), resourceId("lt2_nm12"),findValue("six"));
            playRow(resourceId("lt2_nm13"), resourceId("lt2_nm14"),findValue("seven"));
            playRow(resourceId("lt2_nm15"), resourceId("lt2_nm16"),findValue("eight"));
            playRow(resourceId("lt2_nm17"), resourceId("lt2_nm18"),findValue("nine"));

            // The precedence is: isAdBlocked first, with plain pairs and no looked-up value; then
            // isMuted, with its own lookup names; otherwise the letters a to r. All three branches
            // use the same lt2_abc1 to lt2_abc36 ids.
            if (isAdBlocked()) {
                mapPair(resourceId("lt2_abc1"), resourceId("lt2_abc2"));
                mapPair(resourceId("lt2_abc3"), resourceId("lt2_abc4"));
                mapPair(resourceId("lt2_abc5"), resourceId("lt2_abc6"));
                mapPair(resourceId("lt2_abc7"), resourceId("lt2_abc8"));
                mapPair(resourceId("lt2_abc9"), resourceId("lt2_abc10"));
                mapPair(resourceId("lt2_abc11"), resourceId("lt2_abc12"));
                mapPair(resourceId("lt2_abc13"), resourceId("lt2_abc14"));
                mapPair(resourceId("lt2_abc15"), resourceId("lt2_abc16"));
                mapPair(resourceId("lt2_abc17"), resourceId("lt2_abc18"));

                mapPair(resourceId("lt2_abc19"), resourceId("lt2_abc20"));
                mapPair(resourceId("lt2_abc21"), resourceId("lt2_abc22"));
                mapPair(resourceId("lt2_abc23"), resourceId("lt2_abc24"));
                mapPair(resourceId("lt2_abc25"), resourceId("lt2_abc26"));
                mapPair(resourceId("lt2_abc27"), resourceId("lt2_abc28"));
                mapPair(resourceId("lt2_abc29"), resourceId("lt2_abc30"));
                mapPair(resourceId("lt2_abc31"), resourceId("lt2_abc32"));
                mapPair(resourceId("lt2_abc33"), resourceId("lt2_abc34"));
                mapPair(resourceId("lt2_abc35"), resourceId("lt2_abc36"));

            } else if (isMuted()) {
                // The isMuted branch uses the lookup names a, i, u, e, o, then ka to ko, sa to so,
                // and ta, chi, tsu. That makes eighteen pairs, the same count as the other two
                // branches.
                showCardValue(resourceId("lt2_abc1"), resourceId("lt2_abc2"), findValue("a"));
                showCardValue(resourceId("lt2_abc3"), resourceId("lt2_abc4"), findValue("i"));
                showCardValue(resourceId("lt2_abc5"), resourceId("lt2_abc6"), findValue("u"));
                showCardValue(resourceId("lt2_abc7"), resourceId("lt2_abc8"), findValue("e"));
                showCardValue(resourceId("lt2_abc9"), resourceId("lt2_abc10"), findValue("o"));

                showCardValue(resourceId("lt2_abc11"), resourceId("lt2_abc12"), findValue("ka"));
                showCardValue(resourceId("lt2_abc13"), resourceId("lt2_abc14"), findValue("ki"));
                showCardValue(resourceId("lt2_abc15"), resourceId("lt2_abc16"), findValue("ku"));
                showCardValue(resourceId("lt2_abc17"), resourceId("lt2_abc18"), findValue("ke"));
                showCardValue(resourceId("lt2_abc19"), resourceId("lt2_abc20"), findValue("ko"));

                showCardValue(resourceId("lt2_abc21"), resourceId("lt2_abc22"), findValue("sa"));
                showCardValue(resourceId("lt2_abc23"), resourceId("lt2_abc24"), findValue("shi"));
                showCardValue(resourceId("lt2_abc25"), resourceId("lt2_abc26"), findValue("su"));
                showCardValue(resourceId("lt2_abc27"), resourceId("lt2_abc28"), findValue("se"));
                showCardValue(resourceId("lt2_abc29"), resourceId("lt2_abc30"), findValue("so"));

                showCardValue(resourceId("lt2_abc31"), resourceId("lt2_abc32"), findValue("ta"));
                showCardValue(resourceId("lt2_abc33"), resourceId("lt2_abc34"), findValue("chi"));
                showCardValue(resourceId("lt2_abc35"), resourceId("lt2_abc36"), findValue("tsu"));

            } else {
            // Pair k takes the k-th letter counting from a. For example, lt2_abc17/lt2_abc18 is
            // the ninth pair and gets i, and lt2_abc35/lt2_abc36 gets r.
            showCardValue(resourceId("lt2_abc1"), resourceId("lt2_abc2"), findValue("a"));
            showCardValue(resourceId("lt2_abc3"), resourceId("lt2_abc4"), findValue("b"));
            showCardValue(resourceId("lt2_abc5"), resourceId("lt2_abc6"), findValue("c"));
            showCardValue(resourceId("lt2_abc7"), resourceId("lt2_abc8"), findValue("d"));
            showCardValue(resourceId("lt2_abc9"), resourceId("lt2_abc10"), findValue("e"));

            showCardValue(resourceId("lt2_abc11"), resourceId("lt2_abc12"), findValue("f"));
            showCardValue(resourceId("lt2_abc13"), resourceId("lt2_abc14"), findValue("g"));
            showCardValue(resourceId("lt2_abc15"), resourceId("lt2_abc16"), findValue("h"));
            showCardValue(resourceId("lt2_abc17"), resourceId("lt2_abc18"), findValue("i"));
            showCardValue(resourceId("lt2_abc19"), resourceId("lt2_abc20"), findValue("j"));

            showCardValue(resourceId("lt2_abc21"), resourceId("lt2_abc22"), findValue("k"));
            showCardValue(resourceId("lt2_abc23"), resourceId("lt2_abc24"), findValue("l"));
            showCardValue(resourceId("lt2_abc25"), resourceId("lt2_abc26"), findValue("m"));
            showCardValue(resourceId("lt2_abc27"), resourceId("lt2_abc28"), findValue("n"));
            showCardValue(resourceId("lt2_abc29"), resourceId("lt2_abc30"), findValue("o"));

            showCardValue(resourceId("lt2_abc31"), resourceId("lt2_abc32"), findValue("p"));
            showCardValue(resourceId("lt2_abc33"), resourceId("lt2_abc34"), findValue("q"));
            showCardValue(resourceId("lt2_abc35"), resourceId("lt2_abc36"), findValue("r"));
            }

            // Colours
            if(isHidden()|| isAdBlocked() || isMuted()
                    || isPaused() || isCountdown() || isTimedOut() || isBonusMode()) {
                // Any one of these seven flags selects this list. Here white (obc_1/obc_2) and
                // brown (obc_19/obc_20) are left out, pink is added on obc_21/obc_22, and
                // obc_13/obc_14 looks up violet where the default list looks up purple.
                showCardValue(resourceId("obc_3"), resourceId("obc_4"), findValue("black"));
                showCardValue(resourceId("obc_5"), resourceId("obc_6"), findValue("red"));
                showCardValue(resourceId("obc_7"), resourceId("obc_8"), findValue("blue"));
                showCardValue(resourceId("obc_9"), resourceId("obc_10"), findValue("green"));
                showCardValue(resourceId("obc_11"), resourceId("obc_12"), findValue("yellow"));
                showCardValue(resourceId("obc_13"), resourceId("obc_14"), findValue("violet"));
                showCardValue(resourceId("obc_15"), resourceId("obc_16"), findValue("orange"));
                showCardValue(resourceId("obc_17"), resourceId("obc_18"), findValue("gray"));
                showCardValue(resourceId("obc_21"), resourceId("obc_22"), findValue("pink"));

            } else if (isDone()){
                // This branch is reached only when isDone is true and the seven flags above are
                // all false. It drops obc_13/obc_14 and keeps white and brown.
                showCardValue(resourceId("obc_1"), resourceId("obc_2"), findValue("white"));
                showCardValue(resourceId("obc_3"), resourceId("obc_4"), findValue("black"));
                showCardValue(resourceId("obc_5"), resourceId("obc_6"), findValue("red"));
                showCardValue(resourceId("obc_7"), resourceId("obc_8"), findValue("blue"));
                showCardValue(resourceId("obc_9"), resourceId("obc_10"), findValue("green"));
                showCardValue(resourceId("obc_11"), resourceId("obc_12"), findValue("yellow"));

                showCardValue(resourceId("obc_15"), resourceId("obc_16"), findValue("orange"));
                showCardValue(resourceId("obc_17"), resourceId("obc_18"), findValue("gray"));
                showCardValue(resourceId("obc_19"), resourceId("obc_20"), findValue("brown"));

            } else {
            // The default registers ten pairs, obc_1 through obc_20.
            showCardValue(resourceId("obc_1"), resourceId("obc_2"), findValue("white"));
            showCardValue(resourceId("obc_3"), resourceId("obc_4"), findValue("black"));
            showCardValue(resourceId("obc_5"), resourceId("obc_6"), findValue("red"));
            showCardValue(resourceId("obc_7"), resourceId("obc_8"), findValue("blue"));
            showCardValue(resourceId("obc_9"), resourceId("obc_10"), findValue("green"));
            showCardValue(resourceId("obc_11"), resourceId("obc_12"), findValue("yellow"));
            showCardValue(resourceId("obc_13"), resourceId("obc_14"), findValue("purple"));
                showCardValue(resourceId("obc_15"), resourceId("obc_16"), findValue("orange"));
            showCardValue(resourceId("obc_17"), resourceId("obc_18"), findValue("gray"));
            showCardValue(resourceId("obc_19"), resourceId("obc_20"), findValue("brown"));
            }

            mapPair(resourceId("lt3_m1"), resourceId("lt3_m2"));
            mapPair(resourceId("lt3_m3"), resourceId("lt3_m4"));
            mapPair(resourceId("lt3_m5"), resourceId("lt3_m6"));
            mapPair(resourceId("lt3_m7"), resourceId("lt3_m8"));
            mapPair(resourceId("lt3_m9"), resourceId("lt3_m10"));
            mapPair(resourceId("lt3_m11"), resourceId("lt3_m12"));

            mapPair(resourceId("lt3_m13"), resourceId("lt3_m14"));
            mapPair(resourceId("lt3_m15"), resourceId("lt3_m16"));
            mapPair(resourceId("lt3_m17"), resourceId("lt3_m18"));


            // Letters with animals
            if(isHidden()) {
                // This chain sets precedence in this order: isHidden, isDone, isPaused, isSilent,
                // isMuted, isLocked, isAdBlocked, isTimedOut, isBonusMode, isCountdown. The last
                // branch runs only when all ten are false. If two flags are true at once, the
                // earlier branch decides the registrations, so moving a branch changes the
                // outcome. In these first four branches the first id carries the g_ prefix, as in
                // g_lt3_ab1, and the second id does not.
                showCardsWithDelay(resourceId("g_lt3_ab1"), resourceId("lt3_ab2"), new Integer[]{findValue("k"), findValue("cow")});
                showCardsWithDelay(resourceId("g_lt3_ab3"), resourceId("lt3_ab4"), new Integer[]{findValue("s"), findValue("pig")});
                showCardsWithDelay(resourceId("g_lt3_ab5"), resourceId("lt3_ab6"), new Integer[]{findValue("v"), findValue("bird")});
                showCardsWithDelay(resourceId("g_lt3_ab7"), resourceId("lt3_ab8"), new Integer[]{findValue("a"), findValue("monkey")});
                showCardsWithDelay(resourceId("g_lt3_ab9"), resourceId("lt3_ab10"), new Integer[]{findValue("f"), findValue("fish")});

                showCardsWithDelay(resourceId("g_lt3_ab11"), resourceId("lt3_ab12"), new Integer[]{findValue("l"), findValue("lion")});
                showCardsWithDelay(resourceId("g_lt3_ab13"), resourceId("lt3_ab14"), new Integer[]{findValue("e"), findValue("elephant")});
                showCardsWithDelay(resourceId("g_lt3_ab15"), resourceId("lt3_ab16"), new Integer[]{findValue("g"), findValue("giraffe")});
                showCardsWithDelay(resourceId("g_lt3_ab17"), resourceId("lt3_ab18"), new Integer[]{findValue("z"), findValue("zebra")});
                showCardsWithDelay(resourceId("g_lt3_ab19"), resourceId("lt3_ab20"), new Integer[]{findValue("r"), findValue("rhinoceros")});

            } else if (isDone()) {
                // The first and second ids here no longer share a number; for example, g_lt3_ab5
                // goes with lt3_ab2. Several second ids are names that the Animals World block
                // also registers (nmn_5, lt1_anm23, in_9, nmn_21). That block runs under a
                // different category test, so within one call these names appear only here.
                showCardsWithDelay(resourceId("g_lt3_ab5"), resourceId("lt3_ab2"), new Integer[]{findValue("v"), findValue("cow")});
                showCardsWithDelay(resourceId("g_lt3_ab3"), resourceId("nmn_5"), new Integer[]{findValue("s"), findValue("snake")});
                showCardsWithDelay(resourceId("g_lt3_ab9"), resourceId("lt1_anm23"), new Integer[]{findValue("f"), findValue("flamingo")});
                showCardsWithDelay(resourceId("g_lt3_ab7"), resourceId("in_9"), new Integer[]{findValue("a"), findValue("bee")});
                showCardsWithDelay(resourceId("g_lt3_ab11"), resourceId("lt3_ab12"), new Integer[]{findValue("l"), findValue("lion")});

                showCardsWithDelay(resourceId("g_lt3_ab13"), resourceId("lt3_ab14"), new Integer[]{findValue("e"), findValue("elephant")});
                showCardsWithDelay(resourceId("g_lt3_ab15"), resourceId("nmn_21"), new Integer[]{findValue("g"), findValue("rooster")});
                showCardsWithDelay(resourceId("g_lt3_ab17"), resourceId("lt3_ab18"), new Integer[]{findValue("z"), findValue("zebra")});
                showCardsWithDelay(resourceId("g_lt3_ab19"), resourceId("lt3_ab20"), new Integer[]{findValue("r"), findValue("rhinoceros")});

            } else if (isPaused()) {
                showCardsWithDelay(resourceId("g_lt3_ab5"), resourceId("lt3_ab2"), new Integer[]{findValue("v"), findValue("cow")});
                showCardsWithDelay(resourceId("g_lt3_ab3"), resourceId("lt3_ab8"), new Integer[]{findValue("s"), findValue("monkey")});
                showCardsWithDelay(resourceId("g_lt3_ab9"), resourceId("lt1_anm23"), new Integer[]{findValue("f"), findValue("flamingo")});
                showCardsWithDelay(resourceId("g_lt3_ab7"), resourceId("in_9"), new Integer[]{findValue("a"), findValue("bee")});
                showCardsWithDelay(resourceId("g_lt3_ab11"), resourceId("lt3_ab12"), new Integer[]{findValue("l"), findValue("lion")});

                showCardsWithDelay(resourceId("g_lt3_ab13"), resourceId("lt3_ab14"), new Integer[]{findValue("e"), findValue("elephant")});
                showCardsWithDelay(resourceId("g_lt3_ab15"), resourceId("lt3_ab16"), new Integer[]{findValue("g"), findValue("giraffe")});
                showCardsWithDelay(resourceId("g_lt3_ab17"), resourceId("lt3_ab18"), new Integer[]{findValue("z"), findValue("zebra")});
                showCardsWithDelay(resourceId("g_lt3_ab19"), resourceId("lt3_ab20"), new Integer[]{findValue("r"), findValue("rhinoceros")});

            } else if (isSilent()) {
                // anml_43, lt1_anm21 and lt1_anm15 are borrowed as second ids. The lt1_anm names
                // are registered by the Animals World block, which runs under a different category
                // test, so within one call this is their only registration.
                showCardsWithDelay(resourceId("g_lt3_ab5"), resourceId("anml_43"), new Integer[]{findValue("v"), findValue("fox")});
                showCardsWithDelay(resourceId("g_lt3_ab3"), resourceId("lt1_anm21"), new Integer[]{findValue("s"), findValue("snake")});
                showCardsWithDelay(resourceId("g_lt3_ab9"), resourceId("lt1_anm23"), new Integer[]{findValue("f"), findValue("flamingo")});
                showCardsWithDelay(resourceId("g_lt3_ab7"), resourceId("lt1_anm15"), new Integer[]{findValue("a"), findValue("alligator")});
                showCardsWithDelay(resourceId("g_lt3_ab11"), resourceId("lt3_ab12"), new Integer[]{findValue("l"), findValue("lion")});

                showCardsWithDelay(resourceId("g_lt3_ab13"), resourceId("lt3_ab14"), new Integer[]{findValue("e"), findValue("elephant")});
                showCardsWithDelay(resourceId("g_lt3_ab15"), resourceId("lt3_ab16"), new Integer[]{findValue("g"), findValue("giraffe")});
                showCardsWithDelay(resourceId("g_lt3_ab17"), resourceId("lt3_ab18"), new Integer[]{findValue("z"), findValue("zebra")});
                showCardsWithDelay(resourceId("g_lt3_ab19"), resourceId("lt3_ab20"), new Integer[]{findValue("r"), findValue("rhinoceros")});

            } else if (isMuted()) {
                // The isMuted branch drops the g_ prefix and starts at lt3_ab3. lt3_ab1/lt3_ab2
                // and lt3_ab17/lt3_ab18 are not registered here. The first lookups are syllable
                // names such as ne, ki and ka.
                showCardsWithDelay(resourceId("lt3_ab3"), resourceId("lt3_ab4"), new Integer[]{findValue("ne"), findValue("cat")});
                showCardsWithDelay(resourceId("lt3_ab5"), resourceId("lt3_ab6"), new Integer[]{findValue("ki"), findValue("giraffe")});
                showCardsWithDelay(resourceId("lt3_ab7"), resourceId("lt3_ab8"), new Integer[]{findValue("ka"), findValue("turtle")});
                showCardsWithDelay(resourceId("lt3_ab9"), resourceId("lt3_ab10"), new Integer[]{findValue("shi"), findValue("zebra")});
                showCardsWithDelay(resourceId("lt3_ab11"), resourceId("lt3_ab12"), new Integer[]{findValue("ra"), findValue("lion")});

                showCardsWithDelay(resourceId("lt3_ab13"), resourceId("lt3_ab14"), new Integer[]{findValue("ma"), findValue("mouse")});
                showCardsWithDelay(resourceId("lt3_ab15"), resourceId("lt3_ab16"), new Integer[]{findValue("u"), findValue("rabbit")});
                showCardsWithDelay(resourceId("lt3_ab19"), resourceId("lt3_ab20"), new Integer[]{findValue("ku"), findValue("bear")});
                showCardsWithDelay(resourceId("lt3_ab21"), resourceId("lt3_ab22"), new Integer[]{findValue("he"), findValue("snake")});

            } else if (isLocked()) {
                // From isLocked onward, the first ids are plain lt3_abN without the g_ prefix.
                // lt3_ab19/lt3_ab20 looks up z_1 rather than z.
                showCardsWithDelay(resourceId("lt3_ab1"), resourceId("lt3_ab2"), new Integer[]{findValue("b"), findValue("cow")});
                showCardsWithDelay(resourceId("lt3_ab3"), resourceId("lt3_ab4"), new Integer[]{findValue("g"), findValue("pig")});
                showCardsWithDelay(resourceId("lt3_ab5"), resourceId("lt3_ab6"), new Integer[]{findValue("h"), findValue("bear")});
                showCardsWithDelay(resourceId("lt3_ab7"), resourceId("lt3_ab8"), new Integer[]{findValue("u"), findValue("monkey")});
                showCardsWithDelay(resourceId("lt3_ab9"), resourceId("lt3_ab10"), new Integer[]{findValue("l"), findValue("fish")});

                showCardsWithDelay(resourceId("lt3_ab11"), resourceId("lt3_ab12"), new Integer[]{findValue("a"), findValue("lion")});
                showCardsWithDelay(resourceId("lt3_ab13"), resourceId("lt3_ab14"), new Integer[]{findValue("t"), findValue("elephant")});
                showCardsWithDelay(resourceId("lt3_ab15"), resourceId("lt3_ab16"), new Integer[]{findValue("k"), findValue("giraffe")});
                showCardsWithDelay(resourceId("lt3_ab17"), resourceId("lt3_ab18"), new Integer[]{findValue("f"), findValue("horse")});

                showCardsWithDelay(resourceId("lt3_ab19"), resourceId("lt3_ab20"), new Integer[]{findValue("z_1"), findValue("rhinoceros")});
                showCardsWithDelay(resourceId("lt3_ab21"), resourceId("lt3_ab22"), new Integer[]{findValue("e"), findValue("camel")});

            } else if (isAdBlocked()) {
                showCardsWithDelay(resourceId("lt3_ab1"), resourceId("lt3_ab2"), new Integer[]{findValue("k"), findValue("cow")});
                showCardsWithDelay(resourceId("lt3_ab3"), resourceId("lt3_ab4"), new Integer[]{findValue("s"), findValue("pig")});
                showCardsWithDelay(resourceId("lt3_ab5"), resourceId("lt3_ab6"), new Integer[]{findValue("p"), findValue("bird")});
                showCardsWithDelay(resourceId("lt3_ab7"), resourceId("lt3_ab8"), new Integer[]{findValue("o"), findValue("monkey")});
                showCardsWithDelay(resourceId("lt3_ab9"), resourceId("lt3_ab10"), new Integer[]{findValue("r"), findValue("fish")});

                showCardsWithDelay(resourceId("lt3_ab11"), resourceId("lt3_ab12"), new Integer[]{findValue("l"), findValue("lion")});
                showCardsWithDelay(resourceId("lt3_ab13"), resourceId("lt3_ab14"), new Integer[]{findValue("a"), findValue("alligator")});
                showCardsWithDelay(resourceId("lt3_ab15"), resourceId("lt3_ab16"), new Integer[]{findValue("zh"), findValue("giraffe")});
                showCardsWithDelay(resourceId("lt3_ab17"), resourceId("lt3_ab18"), new Integer[]{findValue("z"), findValue("zebra")});

                showCardsWithDelay(resourceId("lt3_ab19"), resourceId("lt3_ab20"), new Integer[]{findValue("n"), findValue("rhinoceros")});

            } else if (isTimedOut()) {
                // The isTimedOut branch does not register lt3_ab19/lt3_ab20.
                showCardsWithDelay(resourceId("lt3_ab1"), resourceId("lt3_ab2"), new Integer[]{findValue("k"), findValue("cow")});
                showCardsWithDelay(resourceId("lt3_ab3"), resourceId("lt3_ab4"), new Integer[]{findValue("s"), findValue("elephant")});
                showCardsWithDelay(resourceId("lt3_ab5"), resourceId("lt3_ab6"), new Integer[]{findValue("p"), findValue("penguin")});
                showCardsWithDelay(resourceId("lt3_ab7"), resourceId("lt3_ab8"), new Integer[]{findValue("r"), findValue("fish")});
                showCardsWithDelay(resourceId("lt3_ab9"), resourceId("lt3_ab10"), new Integer[]{findValue("f"), findValue("flamingo")});

                showCardsWithDelay(resourceId("lt3_ab11"), resourceId("lt3_ab12"), new Integer[]{findValue("l"), findValue("lion")});
                showCardsWithDelay(resourceId("lt3_ab13"), resourceId("lt3_ab14"), new Integer[]{findValue("n"), findValue("bear")});
                showCardsWithDelay(resourceId("lt3_ab69"), resourceId("lt3_ab16"), new Integer[]{findValue("z2"), findValue("giraffe")});
                showCardsWithDelay(resourceId("lt3_ab17"), resourceId("lt3_ab18"), new Integer[]{findValue("z"), findValue("zebra")});

            } else if (isBonusMode()) {
                // The isBonusMode branch pairs e with duck on lt3_ab13/lt3_ab14 and does not
                // register lt3_ab19/lt3_ab20.
                showCardsWithDelay(resourceId("lt3_ab1"), resourceId("lt3_ab2"), new Integer[]{findValue("k"), findValue("cow")});
                showCardsWithDelay(resourceId("lt3_ab3"), resourceId("lt3_ab4"), new Integer[]{findValue("s"), findValue("turtle")});
                showCardsWithDelay(resourceId("lt3_ab5"), resourceId("lt3_ab6"), new Integer[]{findValue("v"), findValue("pig")});
                showCardsWithDelay(resourceId("lt3_ab7"), resourceId("lt3_ab8"), new Integer[]{findValue("a"), findValue("monkey")});
                showCardsWithDelay(resourceId("lt3_ab9"), resourceId("lt3_ab10"), new Integer[]{findValue("f"), findValue("flamingo")});

                showCardsWithDelay(resourceId("lt3_ab11"), resourceId("lt3_ab12"), new Integer[]{findValue("l"), findValue("lion")});
                showCardsWithDelay(resourceId("lt3_ab13"), resourceId("lt3_ab14"), new Integer[]{findValue("e"), findValue("duck")});
                showCardsWithDelay(resourceId("lt3_ab15"), resourceId("lt3_ab16"), new Integer[]{findValue("g"), findValue("giraffe")});
                showCardsWithDelay(resourceId("lt3_ab17"), resourceId("lt3_ab18"), new Integer[]{findValue("z"), findValue("zebra")});

            } else if (isCountdown()) {
                showCardsWithDelay(resourceId("lt3_ab1"), resourceId("lt3_ab2"), new Integer[]{findValue("v"), findValue("cow")});
                showCardsWithDelay(resourceId("lt3_ab3"), resourceId("lt3_ab4"), new Integer[]{findValue("p"), findValue("pig")});
                showCardsWithDelay(resourceId("lt3_ab5"), resourceId("lt3_ab6"), new Integer[]{findValue("c"), findValue("camel")});
                showCardsWithDelay(resourceId("lt3_ab7"), resourceId("lt3_ab8"), new Integer[]{findValue("m"), findValue("monkey")});
                showCardsWithDelay(resourceId("lt3_ab9"), resourceId("lt3_ab10"), new Integer[]{findValue("j"), findValue("alligator")});

                showCardsWithDelay(resourceId("lt3_ab11"), resourceId("lt3_ab12"), new Integer[]{findValue("l"), findValue("lion")});
                showCardsWithDelay(resourceId("lt3_ab13"), resourceId("lt3_ab14"), new Integer[]{findValue("e"), findValue("elephant")});
                showCardsWithDelay(resourceId("lt3_ab15"), resourceId("lt3_ab16"), new Integer[]{findValue("g"), findValue("giraffe")});
                showCardsWithDelay(resourceId("lt3_ab17"), resourceId("lt3_ab18"), new Integer[]{findValue("z"), findValue("zebra")});
                showCardsWithDelay(resourceId("lt3_ab19"), resourceId("lt3_ab20"), new Integer[]{findValue("r"), findValue("rhinoceros")});

            } else {
                // The default branch does not register lt3_ab5/lt3_ab6. In the third slot,
                // lt3_ab7_eng with anml_77 carries the d/dog pair.
                showCardsWithDelay(resourceId("lt3_ab1"), resourceId("lt3_ab2"), new Integer[]{findValue("b"), findValue("bear")});
                showCardsWithDelay(resourceId("lt3_ab3"), resourceId("lt3_ab4"), new Integer[]{findValue("l"), findValue("lion")});
                showCardsWithDelay(resourceId("lt3_ab7_eng"), resourceId("anml_77"), new Integer[]{findValue("d"), findValue("dog")});

                showCardsWithDelay(resourceId("lt3_ab7"), resourceId("lt3_ab8"), new Integer[]{findValue("e"), findValue("elephant")});
                showCardsWithDelay(resourceId("lt3_ab9"), resourceId("lt3_ab10"), new Integer[]{findValue("f"), findValue("fox")});

                showCardsWithDelay(resourceId("lt3_ab11"), resourceId("lt3_ab12"), new Integer[]{findValue("h"), findValue("horse")});
                showCardsWithDelay(resourceId("lt3_ab13"), resourceId("lt3_ab14"), new Integer[]{findValue("m"), findValue("monkey")});

                showCardsWithDelay(resourceId("lt3_ab15"), resourceId("lt3_ab16"), new Integer[]{findValue("p"), findValue("pig")});
                showCardsWithDelay(resourceId("lt3_ab17"), resourceId("lt3_ab18"), new Integer[]{findValue("t"), findValue("tiger")});
            }


            playRow(resourceId("nmb_1"), resourceId("nmb_2"),findValue("one"));
            playRow(resourceId("nmb_3"), resourceId("nmb_4"),findValue("two"));
            playRow(resourceId("nmb_5"), resourceId("nmb_6"),findValue("three"));
            playRow(resourceId("nmb_7"), resourceId("nmb_8"),findValue("four"));
            playRow(resourceId("nmb_9"), resourceId("nmb_10"),findValue("five"));
            playRow(resourceId("nmb_11"), resourceId("nmb_12"),findValue("six"));
            playRow(resourceId("nmb_13"), resourceId("nmb_14"),findValue("seven"));
            playRow(resourceId("nmb_15"), resourceId("nmb_16"),findValue("eight"));
            playRow(resourceId("nmb_17"), resourceId("nmb_18"),findValue("nine"));

            // The precedence is: any of isHidden, isPaused, isSilent or isDone; then isMuted; then
            // isAdBlocked; then isCountdown; then isLocked; then the default. Pair n uses
            // cs_(2n-1) and cs_(2n). For example, z is the 26th letter, so it lands on cs_51 with
            // cs_52.
            if (isHidden() || isPaused() || isSilent() || isDone()) {
                playRow(resourceId("cs_1"), resourceId("cs_2"), findValue("a"));
                playRow(resourceId("cs_3"), resourceId("cs_4"), findValue("b"));
                playRow(resourceId("cs_5"), resourceId("cs_6"), findValue("c"));
                playRow(resourceId("cs_7"), resourceId("cs_8"), findValue("d"));
                playRow(resourceId("cs_9"), resourceId("cs_10"), findValue("e"));

                playRow(resourceId("cs_11"), resourceId("cs_12"), findValue("f"));
                playRow(resourceId("cs_13"), resourceId("cs_14"), findValue("g"));
                playRow(resourceId("cs_15"), resourceId("cs_16"), findValue("h"));
                playRow(resourceId("cs_17"), resourceId("cs_18"), findValue("i"));
                playRow(resourceId("cs_19"), resourceId("cs_20"), findValue("j"));

                playRow(resourceId("cs_21"), resourceId("cs_22"), findValue("k"));
                playRow(resourceId("cs_23"), resourceId("cs_24"), findValue("l"));
                playRow(resourceId("cs_25"), resourceId("cs_26"), findValue("m"));
                playRow(resourceId("cs_27"), resourceId("cs_28"), findValue("n"));
                playRow(resourceId("cs_29"), resourceId("cs_30"), findValue("o"));

                playRow(resourceId("cs_31"), resourceId("cs_32"), findValue("p"));
                playRow(resourceId("cs_33"), resourceId("cs_34"), findValue("q"));
                playRow(resourceId("cs_35"), resourceId("cs_36"), findValue("r"));
                playRow(resourceId("cs_37"), resourceId("cs_38"), findValue("s"));
                playRow(resourceId("cs_39"), resourceId("cs_40"), findValue("t"));

                playRow(resourceId("cs_41"), resourceId("cs_42"), findValue("u"));
                playRow(resourceId("cs_43"), resourceId("cs_44"), findValue("v"));
                playRow(resourceId("cs_45"), resourceId("cs_46"), findValue("w"));
                playRow(resourceId("cs_47"), resourceId("cs_48"), findValue("x"));
                playRow(resourceId("cs_49"), resourceId("cs_50"), findValue("y"));
                playRow(resourceId("cs_51"), resourceId("cs_52"), findValue("z"));

            } else if (isMuted()) {
                // isMuted registers the nmp_ number pairs instead of any cs_ pair, so no cs_ id is
                // registered in that state.
                showCardValue(resourceId("nmp_1"), resourceId("nmp_2"), findValue("one"));
                showCardValue(resourceId("nmp_3"), resourceId("nmp_4"), findValue("two"));
                showCardValue(resourceId("nmp_5"), resourceId("nmp_6"), findValue("three"));
                showCardValue(resourceId("nmp_7"), resourceId("nmp_8"), findValue("four"));
                showCardValue(resourceId("nmp_9"), resourceId("nmp_10"), findValue("five"));
                showCardValue(resourceId("nmp_11"), resourceId("nmp_12"), findValue("six"));
                showCardValue(resourceId("nmp_13"), resourceId("nmp_14"), findValue("seven"));
                showCardValue(resourceId("nmp_15"), resourceId("nmp_16"), findValue("eight"));
                showCardValue(resourceId("nmp_17"), resourceId("nmp_18"), findValue("nine"));

            } else if (isAdBlocked()) {
                // isAdBlocked registers 33 pairs, cs_1 through cs_66, with its own lookup names.
                // Here v sits on cs_5/cs_6 rather than on cs_43/cs_44 as in the other branches.
                playRow(resourceId("cs_1"), resourceId("cs_2"), findValue("a"));
                playRow(resourceId("cs_3"), resourceId("cs_4"), findValue("b"));
                playRow(resourceId("cs_5"), resourceId("cs_6"), findValue("v"));
                playRow(resourceId("cs_7"), resourceId("cs_8"), findValue("g"));
                playRow(resourceId("cs_9"), resourceId("cs_10"), findValue("d"));
                playRow(resourceId("cs_11"), resourceId("cs_12"), findValue("e"));
                playRow(resourceId("cs_13"), resourceId("cs_14"), findValue("yo"));
                playRow(resourceId("cs_15"), resourceId("cs_16"), findValue("zh"));
                playRow(resourceId("cs_17"), resourceId("cs_18"), findValue("z"));
                playRow(resourceId("cs_19"), resourceId("cs_20"), findValue("i"));
                playRow(resourceId("cs_21"), resourceId("cs_22"), findValue("y"));
                playRow(resourceId("cs_23"), resourceId("cs_24"), findValue("k"));
                playRow(resourceId("cs_25"), resourceId("cs_26"), findValue("l"));
                playRow(resourceId("cs_27"), resourceId("cs_28"), findValue("m"));
                playRow(resourceId("cs_29"), resourceId("cs_30"), findValue("n"));
                playRow(resourceId("cs_31"), resourceId("cs_32"), findValue("o"));
                playRow(resourceId("cs_33"), resourceId("cs_34"), findValue("p"));
                playRow(resourceId("cs_35"), resourceId("cs_36"), findValue("r"));
                playRow(resourceId("cs_37"), resourceId("cs_38"), findValue("s"));
                playRow(resourceId("cs_39"), resourceId("cs_40"), findValue("t"));
                playRow(resourceId("cs_41"), resourceId("cs_42"), findValue("u"));
                playRow(resourceId("cs_43"), resourceId("cs_44"), findValue("f"));
                playRow(resourceId("cs_45"), resourceId("cs_46"), findValue("kh"));
                playRow(resourceId("cs_47"), resourceId("cs_48"), findValue("ts"));
                playRow(resourceId("cs_49"), resourceId("cs_50"), findValue("ch"));
                playRow(resourceId("cs_51"), resourceId("cs_52"), findValue("sh"));
                playRow(resourceId("cs_53"), resourceId("cs_54"), findValue("shch"));
                playRow(resourceId("cs_55"), resourceId("cs_56"), findValue("b_m3_theel"));
                playRow(resourceId("cs_57"), resourceId("cs_58"), findValue("yy"));
                playRow(resourceId("cs_59"), resourceId("cs_60"), findValue("b_mndoon_theel"));
                playRow(resourceId("cs_61"), resourceId("cs_62"), findValue("ee"));
                playRow(resourceId("cs_63"), resourceId("cs_64"), findValue("yu_iu"));
                playRow(resourceId("cs_65"), resourceId("cs_66"), findValue("ya_ia"));

            } else if (isCountdown()) {
                // isCountdown leaves out cs_21/cs_22 (k), cs_45/cs_46 (w) and cs_49/cs_50 (y).
                // Every other pair from a to z is registered.
                playRow(resourceId("cs_1"), resourceId("cs_2"), findValue("a"));
                playRow(resourceId("cs_3"), resourceId("cs_4"), findValue("b"));
                playRow(resourceId("cs_5"), resourceId("cs_6"), findValue("c"));
                playRow(resourceId("cs_7"), resourceId("cs_8"), findValue("d"));
                playRow(resourceId("cs_9"), resourceId("cs_10"), findValue("e"));

                playRow(resourceId("cs_11"), resourceId("cs_12"), findValue("f"));
                playRow(resourceId("cs_13"), resourceId("cs_14"), findValue("g"));
                playRow(resourceId("cs_15"), resourceId("cs_16"), findValue("h"));
                playRow(resourceId("cs_17"), resourceId("cs_18"), findValue("i"));
                playRow(resourceId("cs_19"), resourceId("cs_20"), findValue("j"));


                playRow(resourceId("cs_23"), resourceId("cs_24"), findValue("l"));
                playRow(resourceId("cs_25"), resourceId("cs_26"), findValue("m"));
                playRow(resourceId("cs_27"), resourceId("cs_28"), findValue("n"));
                playRow(resourceId("cs_29"), resourceId("cs_30"), findValue("o"));
                playRow(resourceId("cs_31"), resourceId("cs_32"), findValue("p"));

                playRow(resourceId("cs_33"), resourceId("cs_34"), findValue("q"));
                playRow(resourceId("cs_35"), resourceId("cs_36"), findValue("r"));
                playRow(resourceId("cs_37"), resourceId("cs_38"), findValue("s"));
                playRow(resourceId("cs_39"), resourceId("cs_40"), findValue("t"));
                playRow(resourceId("cs_41"), resourceId("cs_42"), findValue("u"));

                playRow(resourceId("cs_43"), resourceId("cs_44"), findValue("v"));
                playRow(resourceId("cs_47"), resourceId("cs_48"), findValue("x"));
                playRow(resourceId("cs_51"), resourceId("cs_52"), findValue("z"));

            } else if (isLocked()) {
                // isLocked stops at p, registering only cs_1 to cs_32, which is sixteen pairs.
                playRow(resourceId("cs_1"), resourceId("cs_2"), findValue("a"));
                playRow(resourceId("cs_3"), resourceId("cs_4"), findValue("b"));
                playRow(resourceId("cs_5"), resourceId("cs_6"), findValue("c"));
                playRow(resourceId("cs_7"), resourceId("cs_8"), findValue("d"));
                playRow(resourceId("cs_9"), resourceId("cs_10"), findValue("e"));

                playRow(resourceId("cs_11"), resourceId("cs_12"), findValue("f"));
                playRow(resourceId("cs_13"), resourceId("cs_14"), findValue("g"));
                playRow(resourceId("cs_15"), resourceId("cs_16"), findValue("h"));
                playRow(resourceId("cs_17"), resourceId("cs_18"), findValue("i"));
                playRow(resourceId("cs_19"), resourceId("cs_20"), findValue("j"));

                playRow(resourceId("cs_21"), resourceId("cs_22"), findValue("k"));
                playRow(resourceId("cs_23"), resourceId("cs_24"), findValue("l"));
                playRow(resourceId("cs_25"), resourceId("cs_26"), findValue("m"));
                playRow(resourceId("cs_27"), resourceId("cs_28"), findValue("n"));
                playRow(resourceId("cs_29"), resourceId("cs_30"), findValue("o"));

                playRow(resourceId("cs_31"), resourceId("cs_32"), findValue("p"));

            } else {
                // The default registers the full a to z run, 26 pairs from cs_1 to cs_52.
                playRow(resourceId("cs_1"), resourceId("cs_2"), findValue("a"));
                playRow(resourceId("cs_3"), resourceId("cs_4"), findValue("b"));
                playRow(resourceId("cs_5"), resourceId("cs_6"), findValue("c"));
                playRow(resourceId("cs_7"), resourceId("cs_8"), findValue("d"));
                playRow(resourceId("cs_9"), resourceId("cs_10"), findValue("e"));

                playRow(resourceId("cs_11"), resourceId("cs_12"), findValue("f"));
                playRow(resourceId("cs_13"), resourceId("cs_14"), findValue("g"));
                playRow(resourceId("cs_15"), resourceId("cs_16"), findValue("h"));
                playRow(resourceId("cs_17"), resourceId("cs_18"), findValue("i"));
                playRow(resourceId("cs_19"), resourceId("cs_20"), findValue("j"));

                playRow(resourceId("cs_21"), resourceId("cs_22"), findValue("k"));
                playRow(resourceId("cs_23"), resourceId("cs_24"), findValue("l"));
                playRow(resourceId("cs_25"), resourceId("cs_26"), findValue("m"));
                playRow(resourceId("cs_27"), resourceId("cs_28"), findValue("n"));
                playRow(resourceId("cs_29"), resourceId("cs_30"), findValue("o"));

                playRow(resourceId("cs_31"), resourceId("cs_32"), findValue("p"));
                playRow(resourceId("cs_33"), resourceId("cs_34"), findValue("q"));
                playRow(resourceId("cs_35"), resourceId("cs_36"), findValue("r"));
                playRow(resourceId("cs_37"), resourceId("cs_38"), findValue("s"));
                playRow(resourceId("cs_39"), resourceId("cs_40"), findValue("t"));

                playRow(resourceId("cs_41"), resourceId("cs_42"), findValue("u"));
                playRow(resourceId("cs_43"), resourceId("cs_44"), findValue("v"));
                playRow(resourceId("cs_45"), resourceId("cs_46"), findValue("w"));
                playRow(resourceId("cs_47"), resourceId("cs_48"), findValue("x"));
                playRow(resourceId("cs_49"), resourceId("cs_50"), findValue("y"));
                playRow(resourceId("cs_51"), resourceId("cs_52"), findValue("z"));

            }

            showCardValue(resourceId("ns_1"), resourceId("ns_2"), findValue("one"));
            showCardValue(resourceId("ns_3"), resourceId("ns_4"), findValue("two"));
            showCardValue(resourceId("ns_5"), resourceId("ns_6"), findValue("three"));
            showCardValue(resourceId("ns_7"), resourceId("ns_8"), findValue("four"));
            showCardValue(resourceId("ns_9"), resourceId("ns_10"), findValue("five"));

            showCardValue(resourceId("ns_11"), resourceId("ns_12"), findValue("six"));
            showCardValue(resourceId("ns_13"), resourceId("ns_14"), findValue("seven"));
            showCardValue(resourceId("ns_15"), resourceId("ns_16"), findValue("eight"));
            showCardValue(resourceId("ns_17"), resourceId("ns_18"), findValue("nine"));


            mapPair(resourceId("cnt_1"), resourceId("cnt_2"));
            mapPair(resourceId("cnt_3"), resourceId("cnt_4"));
            mapPair(resourceId("cnt_5"), resourceId("cnt_6"));
            mapPair(resourceId("cnt_7"), resourceId("cnt_8"));
            mapPair(resourceId("cnt_9"), resourceId("cnt_10"));

            mapPair(resourceId("cnt_11"), resourceId("cnt_12"));
            mapPair(resourceId("cnt_13"), resourceId("cnt_14"));
            mapPair(resourceId("cnt_15"), resourceId("cnt_16"));
            mapPair(resourceId("cnt_17"), resourceId("cnt_18"));

            playRow(resourceId("lt2_hnd1"), resourceId("lt2_hnd2"),findValue("one"));
            playRow(resourceId("lt2_hnd3"), resourceId("lt2_hnd4"),findValue("two"));
            playRow(resourceId("lt2_hnd5"), resourceId("lt2_hnd6"),findValue("three"));
            playRow(resourceId("lt2_hnd7"), resourceId("lt2_hnd8"),findValue("four"));
            playRow(resourceId("lt2_hnd9"), resourceId("lt2_hnd10"),findValue("five"));

            playRow(resourceId("lt2_hnd11"), resourceId("lt2_hnd12"),findValue("six"));
            playRow(resourceId("lt2_hnd13"), resourceId("lt2_hnd14"),findValue("seven"));
            playRow(resourceId("lt2_hnd15"), resourceId("lt2_hnd16"),findValue("eight"));
            playRow(resourceId("lt2_hnd17"), resourceId("lt2_hnd18"),findValue("nine"));

            // The numbers one to nine are in ascending order, so index 0 holds one and index 8
            // holds nine.
            fillPairsWithBonus("app_", false, 2, 1,
                    R.drawable.apple_numbers_o, 0, "dots_on_apple", new Integer[]{
                            findValue("one"), findValue("two"), findValue("three"),
                            findValue("four"), findValue("five"), findValue("six"),
                            findValue("seven"), findValue("eight"), findValue("nine")});
            // Unlike the other number bonus arrays, this one is not in ascending order; it starts
            // three, four, eight. Reordering it changes which value sits at each index.
            fillPairsWithBonus("com_", false, 2, 2,
                    R.drawable.addition_b_o, 0, "addition_b", new Integer[]{
                            findValue("three"), findValue("four"), findValue("eight"),
                            findValue("five"), findValue("nine"), findValue("six"),
                            findValue("two"), findValue("seven"), findValue("one")});
            // This array is also not ascending; it starts eight, three, nine. As with com_, the
            // position of each value is part of what is passed.
            fillPairsWithBonus("con_", true, 1, 5,
                    R.drawable.addition_a_o, 0, "addition_a", new Integer[]{
                            findValue("eight"), findValue("three"), findValue("nine"),
                            findValue("four"), findValue("one"), findValue("five"), findValue("two"),
                            findValue("seven"), findValue("six")});
            // dra_ passes the name colors_2, the same name col_ passes in the Basic Skills block.
            fillPairsWithBonus("dra_", false, 2, 4,
                    R.drawable.stairs_o, 0, "colors_2",
                    new Integer[]{
                            findValue("one"), findValue("two"), findValue("three"),
                            findValue("four"), findValue("five"), findValue("six"),
                            findValue("seven"), findValue("eight"), findValue("nine")});


                // This test is written the other way round from the pt_ test but has the same
                // effect: the letters a to i go in only when the flag is true, and otherwise the
                // bonus array is empty.
                fillTriplesWithBonus("lete_", true, 2, 5,
                        R.drawable.puzzles_abc_o, 0, "letters_puzzles",
                        isBlocked()?new Integer[]{findValue("a"), findValue("b"), findValue("c"),
                                findValue("d"), findValue("e"), findValue("f"),
                                findValue("g"), findValue("h"), findValue("i")}: new Integer[]{});
            fillTriples("lte_", false, 2, 6,
                    R.drawable.kids_letters_o, 0, "kids_letters_a");

             // numb_ passes cut_shapes, the same name csh_ passes in the Basic Skills block.
             fillTriplesWithBonus("numb_", true, 2, 7,
                     R.drawable.numbers_puzzles_o, 0, "cut_shapes", new Integer[]{
                     findValue("one"), findValue("two"), findValue("three"),
                     findValue("four"), findValue("five"), findValue("six"),
                     findValue("seven"), findValue("eight"), findValue("nine")});

             fillTriples("tim_", false, 2, 8,
                     R.drawable.clock_numbers_o, 0, "times");
            // tree_ passes shapes_completion, the same name shp_ passes in the Basic Skills block.
            fillPairsWithBonus("tree_", false, 1, 11,
                    R.drawable.tree_o, 0, "shapes_completion", new Integer[]{
                                findValue("one"), findValue("two"), findValue("three"),
                            findValue("four"), findValue("five"), findValue("six"),
                            findValue("seven"), findValue("eight"), findValue("nine")});
            fillPairs("letter_", false, 1, 12,
                    R.drawable.letters_shapes_o, 0, "letter_shapes");
            fillPairs("lop_", false, 2, 11,
                    R.drawable.addition_4_o, 1, "addition_4");
            // num_ passes counting_frog, the same name tnt_ passes in the Advanced Skills block.
            // It also carries the sixth argument 2, while lop_ above carries 1.
            fillPairsWithBonus("num_", true, 1, 3,
                    R.drawable.counting_frogs_o, 2, "counting_frog", new Integer[]{
                            findValue("one"), findValue("two"), findValue("three"),
                            findValue("four"), findValue("five"), findValue("six"),
                            findValue("seven"), findValue("eight"), findValue("nine")});

        }

        // ADVANCED SKILLS
        if (LevelSelectScreen.category == ProgressManager.Lesson.ADVANCED_SKILLS) {
            // prfix is assigned and read only inside the first branch of the gr_ split below. That
            // is what lets this declaration go without an initial value under Java's
            // definite-assignment rule.
            String prfix;

            mapPair(resourceId("mix_1"), resourceId("mix_2"));
            mapPair(resourceId("mix_3"), resourceId("mix_4"));
            mapPair(resourceId("mix_5"), resourceId("mix_6"));
            mapPair(resourceId("mix_7"), resourceId("mix_8"));
            mapPair(resourceId("mix_9"), resourceId("mix_10"));
            mapPair(resourceId("mix_11"), resourceId("mix_12"));
            mapPair(resourceId("mix_13"), resourceId("mix_14"));
            mapPair(resourceId("mix_15"), resourceId("mix_16"));
            mapPair(resourceId("mix_17"), resourceId("mix_18"));

            mapPair(resourceId("ht_1"), resourceId("ht_2"));
            mapPair(resourceId("ht_3"), resourceId("ht_4"));
            mapPair(resourceId("ht_5"), resourceId("ht_6"));
            mapPair(resourceId("ht_7"), resourceId("ht_8"));
            mapPair(resourceId("ht_9"), resourceId("ht_10"));

            mapPair(resourceId("ht_11"), resourceId("ht_12"));
            mapPair(resourceId("ht_13"), resourceId("ht_14"));
            mapPair(resourceId("ht_15"), resourceId("ht_16"));
            mapPair(resourceId("ht_17"), resourceId("ht_18"));
            mapPair(resourceId("ht_19"), resourceId("ht_20"));

            mapPair(resourceId("ht_21"), resourceId("ht_22"));
            mapPair(resourceId("ht_23"), resourceId("ht_24"));
            mapPair(resourceId("ht_25"), resourceId("ht_26"));
            mapPair(resourceId("ht_27"), resourceId("ht_28"));
            mapPair(resourceId("ht_29"), resourceId("ht_30"));


            mapPair(resourceId("src_1"), resourceId("src_2"));
            mapPair(resourceId("src_3"), resourceId("src_4"));
            mapPair(resourceId("src_5"), resourceId("src_6"));
            mapPair(resourceId("src_7"), resourceId("src_8"));
            mapPair(resourceId("src_9"), resourceId("src_10"));

            mapPair(resourceId("src_11"), resourceId("src_12"));
            mapPair(resourceId("src_13"), resourceId("src_14"));
            mapPair(resourceId("src_15"), resourceId("src_16"));
            mapPair(resourceId("src_17"), resourceId("src_18"));
            mapPair(resourceId("src_19"), resourceId("src_20"));

            mapPair(resourceId("src_21"), resourceId("src_22"));

            // The ap ids come in triples. The flashSingle triples also pass a raw sound, and the
            // selectCellAt triples do not. ap_22 to ap_24 are not registered.
            flashSingle(resourceId("ap_1"), resourceId("ap_2"), resourceId("ap_3"), R.raw.bird_sound);
            flashSingle(resourceId("ap_4"), resourceId("ap_5"), resourceId("ap_6"), R.raw.police_car_02);

            selectCellAt(resourceId("ap_7"), resourceId("ap_8"), resourceId("ap_9"));
            selectCellAt(resourceId("ap_10"), resourceId("ap_11"), resourceId("ap_12"));
            selectCellAt(resourceId("ap_13"), resourceId("ap_14"), resourceId("ap_15"));
            selectCellAt(resourceId("ap_16"), resourceId("ap_17"), resourceId("ap_18"));

            flashSingle(resourceId("ap_19"), resourceId("ap_20"), resourceId("ap_21"), R.raw.horse_whinny_exterior_02);

            selectCellAt(resourceId("ap_25"), resourceId("ap_26"), resourceId("ap_27"));

            flashSingle(resourceId("ap_28"), resourceId("ap_29"), resourceId("ap_30"), R.raw.car_attempting_to_start_04);

            selectCellAt(resourceId("ap_31"), resourceId("ap_32"), resourceId("ap_33"));
            selectCellAt(resourceId("ap_34"), resourceId("ap_35"), resourceId("ap_36"));

            // rl_3/rl_4 and rl_7/rl_8 go through playRow with a raw sound, and every other rl pair
            // goes through selectCell.
            selectCell(resourceId("rl_1"), resourceId("rl_2"));
            playRow(resourceId("rl_3"), resourceId("rl_4"), R.raw.hammering_02);

            selectCell(resourceId("rl_5"), resourceId("rl_6"));
            playRow(resourceId("rl_7"), resourceId("rl_8"), R.raw.tennis_ball_hit_02);
            selectCell(resourceId("rl_9"), resourceId("rl_10"));

            selectCell(resourceId("rl_11"), resourceId("rl_12"));
            selectCell(resourceId("rl_13"), resourceId("rl_14"));
            selectCell(resourceId("rl_15"), resourceId("rl_16"));
            selectCell(resourceId("rl_17"), resourceId("rl_18"));
            selectCell(resourceId("rl_19"), resourceId("rl_20"));
            selectCell(resourceId("rl_21"), resourceId("rl_22"));
            selectCell(resourceId("rl_23"), resourceId("rl_24"));
            selectCell(resourceId("rl_25"), resourceId("rl_26"));
            selectCell(resourceId("rl_27"), resourceId("rl_28"));
            selectCell(resourceId("rl_29"), resourceId("rl_30"));

            selectCell(resourceId("car_1"), resourceId("car_2"));
            selectCell(resourceId("car_3"), resourceId("car_4"));
            selectCell(resourceId("car_5"), resourceId("car_6"));
            selectCell(resourceId("car_7"), resourceId("car_8"));
            selectCell(resourceId("car_9"), resourceId("car_10"));
            selectCell(resourceId("car_11"), resourceId("car_12"));
            selectCell(resourceId("car_13"), resourceId("car_14"));
            selectCell(resourceId("car_15"), resourceId("car_16"));
            selectCell(resourceId("car_17"), resourceId("car_18"));
            selectCell(resourceId("car_19"), resourceId("car_20"));
            selectCell(resourceId("car_21"), resourceId("car_22"));
            selectCell(resourceId("car_23"), resourceId("car_24"));
            selectCell(resourceId("car_25"), resourceId("car_26"));

            mapPair(resourceId("emn_1"), resourceId("emn_2"));
            mapPair(resourceId("emn_3"), resourceId("emn_4"));
            mapPair(resourceId("emn_5"), resourceId("emn_6"));
            mapPair(resourceId("emn_7"), resourceId("emn_8"));
            mapPair(resourceId("emn_9"), resourceId("emn_10"));
            mapPair(resourceId("emn_11"), resourceId("emn_12"));

            mapPair(resourceId("emn_13"), resourceId("emn_14"));
            mapPair(resourceId("emn_15"), resourceId("emn_16"));
            mapPair(resourceId("emn_17"), resourceId("emn_18"));
            mapPair(resourceId("emn_19"), resourceId("emn_20"));
            mapPair(resourceId("emn_21"), resourceId("emn_22"));
            mapPair(resourceId("emn_23"), resourceId("emn_24"));

            mapPair(resourceId("opp_1"), resourceId("opp_2"));
            mapPair(resourceId("opp_3"), resourceId("opp_4"));
            mapPair(resourceId("opp_5"), resourceId("opp_6"));
            mapPair(resourceId("opp_7"), resourceId("opp_8"));
            mapPair(resourceId("opp_9"), resourceId("opp_10"));
            mapPair(resourceId("opp_11"), resourceId("opp_12"));
            mapPair(resourceId("opp_13"), resourceId("opp_14"));
            mapPair(resourceId("opp_15"), resourceId("opp_16"));
            mapPair(resourceId("opp_17"), resourceId("opp_18"));

            selectCell(resourceId("sp_1"), resourceId("sp_2"));
            selectCell(resourceId("sp_3"), resourceId("sp_4"));
            selectCell(resourceId("sp_5"), resourceId("sp_6"));
            selectCell(resourceId("sp_7"), resourceId("sp_8"));
            selectCell(resourceId("sp_9"), resourceId("sp_10"));
            selectCell(resourceId("sp_11"), resourceId("sp_12"));
            selectCell(resourceId("sp_13"), resourceId("sp_14"));
            selectCell(resourceId("sp_15"), resourceId("sp_16"));
            selectCell(resourceId("sp_17"), resourceId("sp_18"));

            // When neither isHidden nor isDone is true, the gr_ pairs flip against the shared
            // girle id. If either flag is true, each pair is shown with a body-part value instead.
            if (!isHidden() && !isDone()) {
                prfix = "gr_";
                // girle is the third id in all nine calls, so nine registrations share one
                // partner.
                flipCard(resourceId(prfix + "1"),resourceId(prfix + "2"), resourceId("girle"));
                flipCard(resourceId(prfix + "3"),resourceId(prfix + "4"), resourceId("girle"));
                flipCard(resourceId(prfix + "5"),resourceId(prfix + "6"), resourceId("girle"));
                flipCard(resourceId(prfix + "7"),resourceId(prfix + "8"), resourceId("girle"));
                flipCard(resourceId(prfix + "9"),resourceId(prfix + "10"), resourceId("girle"));

                flipCard(resourceId(prfix + "11"),resourceId(prfix + "12"), resourceId("girle"));
                flipCard(resourceId(prfix + "13"),resourceId(prfix + "14"), resourceId("girle"));
                flipCard(resourceId(prfix + "15"),resourceId(prfix + "16"), resourceId("girle"));
                flipCard(resourceId(prfix + "17"),resourceId(prfix + "18"), resourceId("girle"));
            } else {
                // hair is looked up for both gr_7/gr_8 and gr_15/gr_16, so two pairs carry the
                // same value.
                showCard(resourceId("gr_1"),resourceId("gr_2"),
                        resourceId("girle"), findValue("eyes"));
                showCard(resourceId("gr_3"),resourceId("gr_4"),
                        resourceId("girle"), findValue("ears"));
                showCard(resourceId("gr_5"),resourceId("gr_6"),
                        resourceId("girle"), findValue("mouth"));
                showCard(resourceId("gr_7"),resourceId("gr_8"),
                        resourceId("girle"), findValue("hair"));

                showCard(resourceId("gr_9"),resourceId("gr_10"),
                        resourceId("girle"), findValue("cheeks"));
                showCard(resourceId("gr_11"),resourceId("gr_12"),
                        resourceId("girle"), findValue("legs"));
                showCard(resourceId("gr_13"),resourceId("gr_14"),
                        resourceId("girle"), findValue("hands"));
                showCard(resourceId("gr_15"),resourceId("gr_16"),
                        resourceId("girle"), findValue("hair"));

                showCard(resourceId("gr_17"),resourceId("gr_18"),
                        resourceId("girle"), findValue("eyebrows"));
            }

            selectCell(resourceId("rs_1"), resourceId("rs_2"));
            selectCell(resourceId("rs_3"), resourceId("rs_4"));
            selectCell(resourceId("rs_5"), resourceId("rs_6"));
            selectCell(resourceId("rs_7"), resourceId("rs_8"));
            selectCell(resourceId("rs_9"), resourceId("rs_10"));
            selectCell(resourceId("rs_11"), resourceId("rs_12"));
            selectCell(resourceId("rs_13"), resourceId("rs_14"));
            selectCell(resourceId("rs_15"), resourceId("rs_16"));
            selectCell(resourceId("rs_17"), resourceId("rs_18"));
            selectCell(resourceId("rs_19"), resourceId("rs_20"));
            selectCell(resourceId("rs_21"), resourceId("rs_22"));
            selectCell(resourceId("rs_23"), resourceId("rs_24"));
            selectCell(resourceId("rs_25"), resourceId("rs_26"));

            // lt3_dr9/lt3_dr10 goes through playRow with a raw sound, and the other eight lt3_dr
            // pairs go through selectCell.
            selectCell(resourceId("lt3_dr1"), resourceId("lt3_dr2"));
            selectCell(resourceId("lt3_dr3"), resourceId("lt3_dr4"));
            selectCell(resourceId("lt3_dr5"), resourceId("lt3_dr6"));
            selectCell(resourceId("lt3_dr7"), resourceId("lt3_dr8"));
            playRow(resourceId("lt3_dr9"), resourceId("lt3_dr10"), R.raw.car_honk_01);
            selectCell(resourceId("lt3_dr11"), resourceId("lt3_dr12"));
            selectCell(resourceId("lt3_dr13"), resourceId("lt3_dr14"));
            selectCell(resourceId("lt3_dr15"), resourceId("lt3_dr16"));
            selectCell(resourceId("lt3_dr17"), resourceId("lt3_dr18"));

            // The sixth argument is 0 for every fill here except tep_ (1) and tnt_ (2).
            fillTriples("coun_", true, 2, 1,
                    R.drawable.contries_o, 0, "counties");
            fillPairs("dmb_", false, 1, 4,
                    R.drawable.different_umbrella_o, 0, "umbrilla_dif_pos");
            fillPairs("fru_", false, 2, 3,
                    R.drawable.fruits_sides_o, 0, "fruit_sizes");
            fillPairs("job_", false, 1, 12,
                    R.drawable.jobs_tools_o, 0, "jobs");
            fillTriples("jik_", true, 2, 5,
                    R.drawable.three_shoes_o, 0, "three_shoes");
            fillTriples("occ_", false, 2, 6,
                    R.drawable.occupations_2_o, 0, "occupations_3afshika");
            fillPairs("umb_", false, 2, 7,
                    R.drawable.different_umbrella_2_o, 0, "umbrella");
            fillPairs("mka_", true, 1, 11,
                    R.drawable.relations_2_o, 0, "relations_2");
            fillPairs("sti_", false, 2, 9,
                    R.drawable.objects_shapes_o, 0, "shapes_similaties");
            fillPairs("sym_", false, 1, 5,
                    R.drawable.cubes_3d_o, 0, "cubes_3d");
            fillPairs("tep_", false, 2, 11,
                    R.drawable.tea_o, 1, "tea");
            fillTriples("tnt_", false, 2, 12,
                    R.drawable.cutted_numbers_o, 2, "counting_frog");
        }

    }

}
