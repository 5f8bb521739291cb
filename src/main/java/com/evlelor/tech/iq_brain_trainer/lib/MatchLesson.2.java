package com.evlelor.tech.iq_brain_trainer.lib;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import com.evlelor.edu.lib.R;
import com.evlelor.tech.utils.ProgressManager;
import game.levels.LessonListener;
import game.levels.LevelSelectScreen;

import java.util.ArrayList;

/**
 * Activity for one lesson grid. initGrids reads the static LevelSelectScreen.category and
 * registers each lesson's card set at a (row, column) slot. The set chosen for many lessons
 * depends on the is... flag methods.
 */
public class MatchLesson extends Activity
        implements LessonListener, View.OnTouchListener, View.OnLongClickListener, View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * initGrids replaces all five grids with new arrays of the same dimensions, so their indices
     * line up.
     */
    public ImageView[][] cellViews;
    public Cell[][] cells;
    public Integer[][] cardValues;
    public Integer[][] cellValues;
    public Integer[][] cellIds;
    /**
     * Supplies the grid dimensions: lastLevel rows by maxLevel columns. The category itself is
     * read from the static LevelSelectScreen.category, not from this object.
     */
    public LevelSelectScreen config;

    /**
     * Inner, non-static class, so every Cell keeps a reference to its MatchLesson and can only be
     * created through one.
     */
    public class Cell {

        public Integer[] values;
        public String label;

        /**
         * Leaves values null, so any code reading values has to allow for a Cell that has no
         * cards.
         */
        public Cell(String l) {
            this.values = null;
            this.label = l;
        }

        /**
         * Keeps the caller's array itself, so later changes to that array show through this Cell.
         */
        public Cell(Integer[] v, String l) {
            this.values = v;
            this.label = l;
        }
    }

    // Creates the grids and fills in the card sets of the current category.
    public void initGrids() {

        // config must be set before this runs; a null config fails here with NullPointerException.
        // Every call allocates new grids and drops whatever the previous call stored. All five
        // grids share the dimensions lastLevel by maxLevel, so one (row, column) pair names the
        // same slot in each. The calls below use rows 1 and 2 and columns 1 to 12.
        cells = new Cell[config.lastLevel][config.maxLevel];
        cellValues = new Integer[config.lastLevel][config.maxLevel];
        cardValues = new Integer[config.lastLevel][config.maxLevel];
        cellIds = new Integer[config.lastLevel][config.maxLevel];
        cellViews = new ImageView[config.lastLevel][config.maxLevel];

        // Each (Integer) cast throws ClassCastException if resourceId returns an object of another
        // type for that name; a null result passes the cast as null. These lookups run for every
        // category, before any category test, but only the BASIC_SKILLS texture cell uses them.
        // The names are the odd um_ numbers from um_1 to um_27.
        Integer um1 = (Integer) resourceId("um_5");
        // Holds 0, not a lookup. It is passed unchanged as the fifth argument of every
        // setCellValues and setCellWithExtra call below, so that argument is the same for every
        // cell.
        Integer um2 = 0;
        Integer um3 = (Integer) resourceId("um_1");
        Integer um4 = (Integer) resourceId("um_3");
        Integer um6 = (Integer) resourceId("um_7");
        Integer um7 = (Integer) resourceId("um_9");
        Integer um8 = (Integer) resourceId("um_11");
        Integer um9 = (Integer) resourceId("um_13");
        Integer um10 = (Integer) resourceId("um_15");
        Integer um11 = (Integer) resourceId("um_17");
        Integer um12 = (Integer) resourceId("um_19");
        Integer um13 = (Integer) resourceId("um_21");
        Integer um14 = (Integer) resourceId("um_23");
        Integer um15 = (Integer) resourceId("um_25");
        Integer um16 = (Integer) resourceId("um_27");


        // Chosen once, from isMuted alone, before any category test; only the ABC_MATH upper-lower
        // cell uses it.
        Integer capO = (Integer) resourceId(isMuted() ? "matching_numbers_o" : "capital_small_o");

        // The four category tests are separate ifs, not else-ifs. With one static category value
        // and distinct Lesson constants, at most one branch runs. If category matches none of
        // them, the grids stay as allocated above, holding only nulls.
        if (LevelSelectScreen.category == ProgressManager.Lesson.ABC_MATH) {

            Integer nmb1 = (Integer) resourceId("nmb_14");
            Integer nmb2 = (Integer) resourceId("nmb_2");
            Integer nmb3 = (Integer) resourceId("nmb_4");
            Integer nmb4 = (Integer) resourceId("nmb_6");
            Integer nmb5 = (Integer) resourceId("nmb_8");
            Integer nmb6 = (Integer) resourceId("nmb_12");
            Integer nmb7 = (Integer) resourceId("nmb_10");
            Integer nmb8 = (Integer) resourceId("nmb_16");
            Integer nmb9 = (Integer) resourceId("nmb_18");

            Integer nmm1 = (Integer) resourceId("lt2_nm6");
            Integer nmm2 = (Integer) resourceId("lt2_nm4");
            Integer nmm3 = (Integer) resourceId("lt2_nm2");
            Integer nmm4 = (Integer) resourceId("lt2_nm14");
            Integer nmm5 = (Integer) resourceId("lt2_nm16");
            Integer nmm6 = (Integer) resourceId("lt2_nm10");
            Integer nmm7 = (Integer) resourceId("lt2_nm8");
            Integer nmm8 = (Integer) resourceId("lt2_nm12");
            Integer nmm9 = (Integer) resourceId("lt2_nm18");

            Integer ns1 = (Integer) resourceId("ns_5");
            Integer ns2 = (Integer) resourceId("ns_1");
            Integer ns3 = (Integer) resourceId("ns_3");
            Integer ns4 = (Integer) resourceId("ns_7");
            Integer ns5 = (Integer) resourceId("ns_9");
            Integer ns6 = (Integer) resourceId("ns_11");
            Integer ns7 = (Integer) resourceId("ns_13");
            Integer ns8 = (Integer) resourceId("ns_15");
            Integer ns9 = (Integer) resourceId("ns_17");

            Integer abc1 = (Integer) resourceId("lt2_abc5");
            Integer abc2 = (Integer) resourceId("lt2_abc3");
            Integer abc3 = (Integer) resourceId("lt2_abc1");
            Integer abc4 = (Integer) resourceId("lt2_abc7");

            Integer abc5 = (Integer) resourceId("lt2_abc13");
            Integer abc6 = (Integer) resourceId("lt2_abc17");
            Integer abc7 = (Integer) resourceId("lt2_abc9");
            Integer abc8 = (Integer) resourceId("lt2_abc15");
            Integer abc9 = (Integer) resourceId("lt2_abc11");

            // The first flag that tests true picks the set, in this order: isLocked, isHidden,
            // isAdBlocked, isMuted, isPaused, isSilent, isDone, isBonusMode, isTimedOut,
            // isCountdown, then the fallback. Reordering the tests changes which set is used when
            // several flags are true at once. Java evaluates only the chosen arm of a conditional,
            // so resourceId runs only for the ids of that one set. Most sets hold 9 ids; the
            // isAdBlocked and isCountdown sets hold 10. In the isTimedOut set the eighth entry is
            // the compiled constant R.drawable.lt3_ab69, not a lookup by name, so removing that
            // drawable stops the build instead of changing a lookup result.
            Integer[] an1 = isLocked() ? new Integer[]
                    {
                            (Integer) resourceId("lt3_ab1"),
                            (Integer) resourceId("lt3_ab7"),
                            (Integer) resourceId("lt3_ab5"),
                            (Integer) resourceId("lt3_ab11"),
                            (Integer) resourceId("lt3_ab15"),
                            (Integer) resourceId("lt3_ab13"),
                            (Integer) resourceId("lt3_ab17"),
                            (Integer) resourceId("lt3_ab19"),
                            (Integer) resourceId("lt3_ab21"),
                    }
                    : isHidden() ? new Integer[]
                    {
                            (Integer) resourceId("g_lt3_ab1"),
                            (Integer) resourceId("g_lt3_ab7"),
                            (Integer) resourceId("g_lt3_ab5"),
                            (Integer) resourceId("g_lt3_ab9"),
                            (Integer) resourceId("g_lt3_ab11"),
                            (Integer) resourceId("g_lt3_ab15"),
                            (Integer) resourceId("g_lt3_ab13"),
                            (Integer) resourceId("g_lt3_ab17"),
                            (Integer) resourceId("g_lt3_ab19")
                    }
                            : isAdBlocked() ? new Integer[]
                            {
                                    (Integer) resourceId("lt3_ab1"),
                                    (Integer) resourceId("lt3_ab3"),
                                    (Integer) resourceId("lt3_ab7"),
                                    (Integer) resourceId("lt3_ab5"),
                                    (Integer) resourceId("lt3_ab9"),
                                    (Integer) resourceId("lt3_ab11"),
                                    (Integer) resourceId("lt3_ab15"),
                                    (Integer) resourceId("lt3_ab13"),
                                    (Integer) resourceId("lt3_ab17"),
                                    (Integer) resourceId("lt3_ab19"),
                            }
                                    : isMuted() ? new Integer[]
                                    {
                                            (Integer) resourceId("lt3_ab3"),
                                            (Integer) resourceId("lt3_ab7"),
                                            (Integer) resourceId("lt3_ab5"),
                                            (Integer) resourceId("lt3_ab9"),
                                            (Integer) resourceId("lt3_ab11"),
                                            (Integer) resourceId("lt3_ab15"),
                                            (Integer) resourceId("lt3_ab13"),
                                            (Integer) resourceId("lt3_ab19"),
                                            (Integer) resourceId("lt3_ab21")
                                    }
                                            : isPaused() ? new Integer[]
                                            {
                                                    (Integer) resourceId("g_lt3_ab3"),
                                                    (Integer) resourceId("g_lt3_ab7"),
                                                    (Integer) resourceId("g_lt3_ab5"),
                                                    (Integer) resourceId("g_lt3_ab9"),
                                                    (Integer) resourceId("g_lt3_ab11"),
                                                    (Integer) resourceId("g_lt3_ab15"),
                                                    (Integer) resourceId("g_lt3_ab13"),
                                                    (Integer) resourceId("g_lt3_ab17"),
                                                    (Integer) resourceId("g_lt3_ab19")
                                            }
                                                    : isSilent() ? new Integer[]
                                                    {
                                                            (Integer) resourceId("g_lt3_ab3"),
                                                            (Integer) resourceId("g_lt3_ab7"),
                                                            (Integer) resourceId("g_lt3_ab5"),
                                                            (Integer) resourceId("g_lt3_ab9"),
                                                            (Integer) resourceId("g_lt3_ab11"),
                                                            (Integer) resourceId("g_lt3_ab15"),
                                                            (Integer) resourceId("g_lt3_ab13"),
                                                            (Integer) resourceId("g_lt3_ab17"),
                                                            (Integer) resourceId("g_lt3_ab19")
                                                    }
                                                            : isDone() ? new Integer[]
                                                            {
                                                                    (Integer) resourceId("g_lt3_ab3"),
                                                                    (Integer) resourceId("g_lt3_ab7"),
                                                                    (Integer) resourceId("g_lt3_ab5"),
                                                                    (Integer) resourceId("g_lt3_ab9"),
                                                                    (Integer) resourceId("g_lt3_ab11"),
                                                                    (Integer) resourceId("g_lt3_ab15"),
                                                                    (Integer) resourceId("g_lt3_ab13"),
                                                                    (Integer) resourceId("g_lt3_ab17"),
                                                                    (Integer) resourceId("g_lt3_ab19")
                                                            }
                                                                    : isBonusMode() ? new Integer[]
                                                                    {
                                                                            (Integer) resourceId("lt3_ab1"),
                                                                            (Integer) resourceId("lt3_ab3"),
                                                                            (Integer) resourceId("lt3_ab5"),
                                                                            (Integer) resourceId("lt3_ab7"),
                                                                            (Integer) resourceId("lt3_ab9"),
                                                                            (Integer) resourceId("lt3_ab11"),
                                                                            (Integer) resourceId("lt3_ab13"),
                                                                            (Integer) resourceId("lt3_ab15"),
                                                                            (Integer) resourceId("lt3_ab17"),
                                                                    }
                                                                            : isTimedOut() ? new Integer[]
                                                                            {
                                                                                    (Integer) resourceId("lt3_ab1"),
                                                                                    (Integer) resourceId("lt3_ab3"),
                                                                                    (Integer) resourceId("lt3_ab7"),
                                                                                    (Integer) resourceId("lt3_ab5"),
                                                                                    (Integer) resourceId("lt3_ab9"),
                                                                                    (Integer) resourceId("lt3_ab11"),
                                                                                    (Integer) resourceId("lt3_ab13"),
                                                                                    R.drawable.lt3_ab69,
                                                                                    (Integer) resourceId("lt3_ab17")
                                                                            }
                                                                                    : isCountdown() ? new Integer[]
                                                                                    {
                                                                                            (Integer) resourceId("lt3_ab1"),
                                                                                            (Integer) resourceId("lt3_ab3"),
                                                                                            (Integer) resourceId("lt3_ab7"),
                                                                                            (Integer) resourceId("lt3_ab5"),
                                                                                            (Integer) resourceId("lt3_ab9"),
                                                                                            (Integer) resourceId("lt3_ab11"),
                                                                                            (Integer) resourceId("lt3_ab13"),
                                                                                            (Integer) resourceId("lt3_ab15"),
                                                                                            (Integer) resourceId("lt3_ab17"),
                                                                                            (Integer) resourceId("lt3_ab19")
                                                                                    }
                                                                                            : new Integer[]
                                                                                            {
                                                                                                    (Integer) resourceId("lt3_ab3"),
                                                                                                    (Integer) resourceId("lt3_ab7"),
                                                                                                    (Integer) resourceId("lt3_ab7_eng"),
                                                                                                    (Integer) resourceId("lt3_ab9"),
                                                                                                    (Integer) resourceId("lt3_ab11"),
                                                                                                    (Integer) resourceId("lt3_ab15"),
                                                                                                    (Integer) resourceId("lt3_ab13"),
                                                                                                    (Integer) resourceId("lt3_ab17"),
                                                                                                    (Integer) resourceId("lt3_ab1")
                                                                                            };


            // The variable numbers do not follow the resource numbers; ab24 holds cs_10 and ab23
            // holds cs_16. Card order comes from the order of entries in the an3 arrays, not from
            // these names. All 26 lookups run whichever an3 set is chosen, including the muted set
            // that uses none of them.
            Integer ab11 = (Integer) resourceId("cs_6");
            Integer ab12 = (Integer) resourceId("cs_4");
            Integer ab13 = (Integer) resourceId("cs_2");
            Integer ab14 = (Integer) resourceId("cs_8");
            Integer ab21 = (Integer) resourceId("cs_14");
            Integer ab22 = (Integer) resourceId("cs_18");
            Integer ab24 = (Integer) resourceId("cs_10");
            Integer ab23 = (Integer) resourceId("cs_16");
            Integer ab25 = (Integer) resourceId("cs_12");
            Integer ab31 = (Integer) resourceId("cs_20");
            Integer ab32 = (Integer) resourceId("cs_22");
            Integer ab33 = (Integer) resourceId("cs_24");
            Integer ab34 = (Integer) resourceId("cs_26");
            Integer ab35 = (Integer) resourceId("cs_28");
            Integer ab36 = (Integer) resourceId("cs_30");
            Integer ab37 = (Integer) resourceId("cs_32");
            Integer ab41 = (Integer) resourceId("cs_34");
            Integer ab42 = (Integer) resourceId("cs_36");
            Integer ab43 = (Integer) resourceId("cs_38");
            Integer ab44 = (Integer) resourceId("cs_40");
            Integer ab45 = (Integer) resourceId("cs_42");
            Integer ab46 = (Integer) resourceId("cs_44");
            Integer ab47 = (Integer) resourceId("cs_46");
            Integer ab51 = (Integer) resourceId("cs_48");
            Integer ab52 = (Integer) resourceId("cs_50");
            Integer ab53 = (Integer) resourceId("cs_52");

            // The flag order here differs from an1: isHidden, isBonusMode, isCountdown,
            // isAdBlocked, isMuted, isLocked, and then isTimedOut decides between the last two
            // sets. With isLocked and isHidden both true, an1 takes its isLocked set while this
            // takes its isHidden set. Sizes: 26 ids for hidden, bonus and the plain case. 33 for
            // adBlocked, which is the 26 plus cs_54 to cs_66. 18 for muted, which uses lt2_abc
            // names and none of the ab variables. 16 for locked. 23 for countdown (no ab32, ab47,
            // ab52) and 23 for timed out (no ab41, ab46, ab51).
            Integer[] an3 = isHidden() ? new Integer[]{ab11, ab12, ab13, ab14, ab21, ab22, ab24, ab23, ab25, ab31, ab32, ab33, ab34, ab35, ab36, ab37, ab41, ab42, ab43, ab44, ab45, ab46, ab47, ab51, ab52, ab53}
                    : isBonusMode() ? new Integer[]{ab11, ab12, ab13, ab14, ab21, ab22, ab24, ab23, ab25, ab31, ab32, ab33, ab34, ab35, ab36, ab37, ab41, ab42, ab43, ab44, ab45, ab46, ab47, ab51, ab52, ab53}
                    : isCountdown() ? new Integer[]{ab11, ab12, ab13, ab14, ab21, ab22, ab24, ab23, ab25, ab31, ab33, ab34, ab35, ab36, ab37, ab41, ab42, ab43, ab44, ab45, ab46, ab51, ab53}
                    : isAdBlocked() ? new Integer[]{ab11, ab12, ab13, ab14, ab21, ab22, ab24, ab23, ab25, ab31, ab32, ab33, ab34, ab35, ab36, ab37, ab41, ab42, ab43, ab44, ab45, ab46, ab47, ab51, ab52, ab53, (Integer) resourceId("cs_54"), (Integer) resourceId("cs_56"), (Integer) resourceId("cs_58"), (Integer) resourceId("cs_60"), (Integer) resourceId("cs_62"), (Integer) resourceId("cs_64"), (Integer) resourceId("cs_66")}
                    : isMuted() ? new Integer[]{(Integer) resourceId("lt2_abc6"), (Integer) resourceId("lt2_abc4"), (Integer) resourceId("lt2_abc2"), (Integer) resourceId("lt2_abc8"), (Integer) resourceId("lt2_abc14"), (Integer) resourceId("lt2_abc18"), (Integer) resourceId("lt2_abc10"), (Integer) resourceId("lt2_abc16"), (Integer) resourceId("lt2_abc12"), (Integer) resourceId("lt2_abc20"), (Integer) resourceId("lt2_abc22"), (Integer) resourceId("lt2_abc24"), (Integer) resourceId("lt2_abc26"), (Integer) resourceId("lt2_abc28"), (Integer) resourceId("lt2_abc30"), (Integer) resourceId("lt2_abc32"), (Integer) resourceId("lt2_abc34"), (Integer) resourceId("lt2_abc36")}
                    : isLocked() ? new Integer[]{ab11, ab12, ab13, ab14, ab21, ab22, ab24, ab23, ab25, ab31, ab32, ab33, ab34, ab35, ab36, ab37}
                    : !isTimedOut() ? new Integer[]{ab11, ab12, ab13, ab14, ab21, ab22, ab24, ab23, ab25, ab31, ab32, ab33, ab34, ab35, ab36, ab37, ab41, ab42, ab43, ab44, ab45, ab46, ab47, ab51, ab52, ab53}
                            : new Integer[]{ab11, ab12, ab13, ab14, ab21, ab22, ab24, ab23, ab25, ab31, ab32, ab33, ab34, ab35, ab36, ab37, ab42, ab43, ab44, ab45, ab47, ab52, ab53};


            // hands-counting lists these in variable order, so its cards come out as lt2_hnd2, 4,
            // 16, 8, 14, 18, 10, 6, 12.
            Integer by1 = (Integer) resourceId("lt2_hnd2");
            Integer by2 = (Integer) resourceId("lt2_hnd4");
            Integer by3 = (Integer) resourceId("lt2_hnd16");
            Integer by4 = (Integer) resourceId("lt2_hnd8");
            Integer by5 = (Integer) resourceId("lt2_hnd14");
            Integer by6 = (Integer) resourceId("lt2_hnd18");
            Integer by7 = (Integer) resourceId("lt2_hnd10");
            Integer by8 = (Integer) resourceId("lt2_hnd6");
            Integer by9 = (Integer) resourceId("lt2_hnd12");

            // Any of isHidden, isAdBlocked, isMuted, isPaused, isTimedOut, isCountdown or
            // isBonusMode selects the first 9-id set, ahead of isDone. isLocked or isSilent alone
            // falls through to the 10-id fallback. The isDone set has obc_1 and obc_19 in place of
            // obc_21 and obc_13.
            Integer[] obn = (isHidden() || isAdBlocked() || isMuted() || isPaused() || isTimedOut() || isCountdown() || isBonusMode()) ? new Integer[]{(Integer) resourceId("obc_7"), (Integer) resourceId("obc_3"), (Integer) resourceId("obc_21"), (Integer) resourceId("obc_5"), (Integer) resourceId("obc_9"), (Integer) resourceId("obc_11"), (Integer) resourceId("obc_13"), (Integer) resourceId("obc_15"), (Integer) resourceId("obc_17")}
                    : isDone() ? new Integer[]{(Integer) resourceId("obc_7"), (Integer) resourceId("obc_3"), (Integer) resourceId("obc_5"), (Integer) resourceId("obc_9"), (Integer) resourceId("obc_11"), (Integer) resourceId("obc_1"), (Integer) resourceId("obc_15"), (Integer) resourceId("obc_17"), (Integer) resourceId("obc_19")}
                            : new Integer[]{(Integer) resourceId("obc_7"), (Integer) resourceId("obc_3"), (Integer) resourceId("obc_1"), (Integer) resourceId("obc_5"), (Integer) resourceId("obc_9"), (Integer) resourceId("obc_11"), (Integer) resourceId("obc_13"), (Integer) resourceId("obc_15"), (Integer) resourceId("obc_17"), (Integer) resourceId("obc_19")};

            Integer cnt1 = (Integer) resourceId("cnt_7");
            Integer cnt2 = (Integer) resourceId("cnt_3");
            Integer cnt3 = (Integer) resourceId("cnt_1");
            Integer cnt4 = (Integer) resourceId("cnt_5");
            Integer cnt5 = (Integer) resourceId("cnt_9");
            Integer cnt6 = (Integer) resourceId("cnt_11");
            Integer cnt7 = (Integer) resourceId("cnt_13");
            Integer cnt8 = (Integer) resourceId("cnt_15");
            Integer cnt9 = (Integer) resourceId("cnt_17");

            Integer nmo1 = (Integer) resourceId("nmw_16");
            Integer nmo2 = (Integer) resourceId("nmw_2");
            Integer nmo3 = (Integer) resourceId("nmw_4");
            Integer nmo4 = (Integer) resourceId("nmw_6");
            Integer nmo5 = (Integer) resourceId("nmw_8");
            Integer nmo6 = (Integer) resourceId("nmw_10");
            Integer nmo7 = (Integer) resourceId("nmw_12");
            Integer nmo8 = (Integer) resourceId("nmw_14");
            Integer nmo9 = (Integer) resourceId("nmw_18");

            Integer cub1 = (Integer) resourceId("cub_5");
            Integer cub2 = (Integer) resourceId("cub_1");
            Integer cub3 = (Integer) resourceId("cub_3");
            Integer cub4 = (Integer) resourceId("cub_7");
            Integer cub5 = (Integer) resourceId("cub_9");
            Integer cub6 = (Integer) resourceId("cub_11");
            Integer cub7 = (Integer) resourceId("cub_13");
            Integer cub8 = (Integer) resourceId("cub_15");
            Integer cub9 = (Integer) resourceId("cub_17");

            Integer add1 = (Integer) resourceId("lt3_m1");
            Integer add2 = (Integer) resourceId("lt3_m3");
            Integer add3 = (Integer) resourceId("lt3_m5");
            Integer add4 = (Integer) resourceId("lt3_m7");
            Integer add5 = (Integer) resourceId("lt3_m9");
            Integer add6 = (Integer) resourceId("lt3_m11");
            Integer add7 = (Integer) resourceId("lt3_m13");
            Integer add8 = (Integer) resourceId("lt3_m15");
            Integer add9 = (Integer) resourceId("lt3_m17");

            Integer sec_objects_o = (Integer) resourceId("the_numbers_o");


            // Row 1 columns 1, 2, 4 and 6 to 10 and row 2 columns 3, 9, 10 and 12 take this
            // category's twelve cells. No two calls in a branch share a (row, column) pair, so a
            // new cell needs a pair not yet used in its branch. The ids go in as listed: for
            // basic-numbers that is nmb_14, then nmb_2 upward, with nmb_12 placed before nmb_10.
            setCellValues(1, 1, "basic-numbers", new Integer[]{nmb1, nmb2, nmb3, nmb4, nmb5, nmb6, nmb7, nmb8, nmb9}, um2, sec_objects_o);
            // Gets the an1 set chosen above, 9 or 10 ids depending on the flags.
            setCellValues(1, 2, "abc-animals", an1, um2, (Integer) resourceId("abc_animals_o"));
            // Row 2, column 12 is the highest column any category uses here.
            setCellValues(2, 12, "object-coloring", obn, um2, (Integer) resourceId("naming_colors_o"));
            // Takes the an3 set chosen above, between 16 and 33 ids, together with capO.
            setCellValues(1, 4, "upper-lower", an3, um2, capO);

            setCellValues(1, 7, "number-similarity", new Integer[]{ns1, ns2, ns3, ns4, ns5, ns6, ns7, ns8, ns9}, um2, (Integer) resourceId("similarities_o"));
            setCellValues(1, 6, "abc", new Integer[]{abc1, abc2, abc3, abc4, abc5, abc6, abc7, abc8, abc9}, um2, (Integer) resourceId("match_abc_o"));
            setCellValues(2, 3, "hands-counting", new Integer[]{by1, by2, by3, by4, by5, by6, by7, by8, by9}, um2, (Integer) resourceId("counting_o"));
            setCellValues(1, 8, "counting", new Integer[]{nmm1, nmm2, nmm3, nmm4, nmm5, nmm6, nmm7, nmm8, nmm9}, um2, (Integer) resourceId("match_123_o"));
            setCellValues(1, 9, "objects-sum", new Integer[]{cnt1, cnt2, cnt3, cnt4, cnt5, cnt6, cnt7, cnt8, cnt9}, um2, (Integer) resourceId("addition_2_o"));
            setCellValues(1, 10, "number-sum", new Integer[]{add1, add2, add3, add4, add5, add6, add7, add8, add9}, um2, (Integer) resourceId("addition_1_o"));

            setCellValues(2, 9, "number-name", new Integer[]{nmo1, nmo2, nmo3, nmo4, nmo5, nmo6, nmo7, nmo8, nmo9}, um2, (Integer) resourceId("numbers_o"));
            setCellValues(2, 10, "cubes", new Integer[]{cub1, cub2, cub3, cub4, cub5, cub6, cub7, cub8, cub9}, um2, (Integer) resourceId("building_cubes_o"));

        } // if abc

        // As a separate if, this branch cannot also run when ABC_MATH matched, because category
        // holds only one value.
        if (LevelSelectScreen.category == ProgressManager.Lesson.ANIMALS_WORLD) {

            // Read from the outside in. Any of isHidden, isPaused, isTimedOut or isBonusMode gives
            // the last set (9 ids) before isAdBlocked is even tested. Otherwise isAdBlocked gives
            // 9 ids, then isLocked gives 10. Failing both, isMuted or isDone gives the 9-id set
            // that starts nmn_2, nmn_8. Otherwise isSilent gives 9, isCountdown gives 9, and the
            // fallback gives 10. Here isAdBlocked outranks isLocked, the reverse of the an1 order.
            Integer[] nameValues = !isHidden() && !isPaused() && !isTimedOut() && !isBonusMode() ? isAdBlocked() ? new Integer[]{
                    (Integer) resourceId("nmn_2"),
                    (Integer) resourceId("nmn_6"),
                    (Integer) resourceId("nmn_8"),
                    (Integer) resourceId("nmn_10"),
                    (Integer) resourceId("nmn_12"),
                    (Integer) resourceId("nmn_14"),
                    (Integer) resourceId("nmn_18"),
                    (Integer) resourceId("nmn_20"),
                    (Integer) resourceId("nmn_16")
            } : isLocked() ? new Integer[]{
                    (Integer) resourceId("nmn_2"),
                    (Integer) resourceId("nmn_4"),
                    (Integer) resourceId("nmn_6"),
                    (Integer) resourceId("nmn_8"),
                    (Integer) resourceId("nmn_10"),
                    (Integer) resourceId("nmn_12"),
                    (Integer) resourceId("nmn_14"),
                    (Integer) resourceId("nmn_16"),
                    (Integer) resourceId("nmn_18"),
                    (Integer) resourceId("nmn_22"),
            } : !isMuted() && !isDone() ? isSilent() ? new Integer[]{
                    (Integer) resourceId("nmn_6"),
                    (Integer) resourceId("nmn_8"),
                    (Integer) resourceId("nmn_10"),
                    (Integer) resourceId("nmn_12"),
                    (Integer) resourceId("nmn_14"),
                    (Integer) resourceId("nmn_18"),
                    (Integer) resourceId("nmn_20"),
                    (Integer) resourceId("nmn_16"),
                    (Integer) resourceId("nmn_24"),
            } : isCountdown() ? new Integer[]{
                    (Integer) resourceId("nmn_4"),
                    (Integer) resourceId("nmn_8"),
                    (Integer) resourceId("nmn_12"),
                    (Integer) resourceId("nmn_14"),
                    (Integer) resourceId("nmn_18"),
                    (Integer) resourceId("nmn_20"),
                    (Integer) resourceId("nmn_22"),
                    (Integer) resourceId("nmn_24"),
                    (Integer) resourceId("nmn_26"),
            } : new Integer[]{
                    (Integer) resourceId("nmn_2"),
                    (Integer) resourceId("nmn_4"),
                    (Integer) resourceId("nmn_6"),
                    (Integer) resourceId("nmn_8"),
                    (Integer) resourceId("nmn_10"),
                    (Integer) resourceId("nmn_12"),
                    (Integer) resourceId("nmn_14"),
                    (Integer) resourceId("nmn_18"),
                    (Integer) resourceId("nmn_20"),
                    (Integer) resourceId("nmn_16"),
            } : new Integer[]{
                    (Integer) resourceId("nmn_2"),
                    (Integer) resourceId("nmn_8"),
                    (Integer) resourceId("nmn_6"),
                    (Integer) resourceId("nmn_10"),
                    (Integer) resourceId("nmn_12"),
                    (Integer) resourceId("nmn_14"),
                    (Integer) resourceId("nmn_16"),
                    (Integer) resourceId("nmn_18"),
                    (Integer) resourceId("nmn_20"),
            } : new Integer[]{
                    (Integer) resourceId("nmn_6"),
                    (Integer) resourceId("nmn_8"),
                    (Integer) resourceId("nmn_12"),
                    (Integer) resourceId("nmn_14"),
                    (Integer) resourceId("nmn_18"),
                    (Integer) resourceId("nmn_20"),
                    (Integer) resourceId("nmn_16"),
                    (Integer) resourceId("nmn_24"),
                    (Integer) resourceId("nmn_26"),
            };

            Integer anim1 = (Integer) resourceId("anf_6");
            Integer anim2 = (Integer) resourceId("anf_8");
            Integer anim3 = (Integer) resourceId("anf_10");
            Integer anim4 = (Integer) resourceId("anf_12");
            Integer anim5 = (Integer) resourceId("anf_14");
            Integer anim6 = (Integer) resourceId("anf_16");
            Integer anim7 = (Integer) resourceId("anf_22");
            Integer anim8 = (Integer) resourceId("anf_24");
            Integer anim9 = (Integer) resourceId("anf_28");

            // Read from the outside in. Any of isHidden, isTimedOut, isCountdown or isBonusMode
            // gives the final 10-id set. Otherwise any of isPaused, isSilent or isDone gives the
            // third set of 11. Otherwise isLocked gives 9 ids and every remaining case gives 11.
            // isAdBlocked and isMuted never change this list.
            Integer[] fame = !isHidden() && !isTimedOut() && !isCountdown() && !isBonusMode() ? !isPaused() && !isSilent() && !isDone() ? isLocked() ? new Integer[]{
                    (Integer) resourceId("an_3"),
                    (Integer) resourceId("an_29"),
                    (Integer) resourceId("an_31"),
                    (Integer) resourceId("an_9"),
                    (Integer) resourceId("an_1"),
                    (Integer) resourceId("an_19"),
                    (Integer) resourceId("an_21"),
                    (Integer) resourceId("an_23"),
                    (Integer) resourceId("an_7"),
            } : new Integer[]{
                    (Integer) resourceId("an_17"),
                    (Integer) resourceId("an_3"),
                    (Integer) resourceId("an_29"),
                    (Integer) resourceId("an_31"),
                    (Integer) resourceId("an_1"),
                    (Integer) resourceId("an_19"),
                    (Integer) resourceId("an_21"),
                    (Integer) resourceId("an_23"),
                    (Integer) resourceId("an_7"),
                    (Integer) resourceId("an_27"),
                    (Integer) resourceId("an_13")
            } : new Integer[]{
                    (Integer) resourceId("an_17"),
                    (Integer) resourceId("an_3"),
                    (Integer) resourceId("an_29"),
                    (Integer) resourceId("an_31"),
                    (Integer) resourceId("an_9"),
                    (Integer) resourceId("an_1"),
                    (Integer) resourceId("an_19"),
                    (Integer) resourceId("an_21"),
                    (Integer) resourceId("an_23"),
                    (Integer) resourceId("an_7"),
                    (Integer) resourceId("an_27"),
            } : new Integer[]{
                    (Integer) resourceId("an_17"),
                    (Integer) resourceId("an_3"),
                    (Integer) resourceId("an_29"),
                    (Integer) resourceId("an_31"),
                    (Integer) resourceId("an_9"),
                    (Integer) resourceId("an_19"),
                    (Integer) resourceId("an_21"),
                    (Integer) resourceId("an_23"),
                    (Integer) resourceId("an_7"),
                    (Integer) resourceId("an_27")
            };

            // Only seven flags matter here; isLocked, isAdBlocked and isMuted leave the 12-id set
            // in place. Any of the seven switches to the 16-id set. That set holds all twelve plus
            // lt1_anm2, 14, 18 and 24, with those four inserted after lt1_anm4 and lt1_anm8.
            Integer[] animSimilarity = !isHidden() && !isPaused() && !isSilent() && !isDone() && !isTimedOut() && !isCountdown() && !isBonusMode() ? new Integer[]{
                    (Integer) resourceId("lt1_anm10"),
                    (Integer) resourceId("lt1_anm4"),
                    (Integer) resourceId("lt1_anm8"),
                    (Integer) resourceId("lt1_anm6"),
                    (Integer) resourceId("lt1_anm16"),
                    (Integer) resourceId("lt1_anm12"),
                    (Integer) resourceId("lt1_anm22"),
                    (Integer) resourceId("lt1_anm28"),
                    (Integer) resourceId("lt1_anm30"),
                    (Integer) resourceId("lt1_anm32"),
                    (Integer) resourceId("lt1_anm34"),
                    (Integer) resourceId("lt1_anm36")
            } : new Integer[]{
                    (Integer) resourceId("lt1_anm10"),
                    (Integer) resourceId("lt1_anm4"),
                    (Integer) resourceId("lt1_anm2"),
                    (Integer) resourceId("lt1_anm8"),
                    (Integer) resourceId("lt1_anm14"),
                    (Integer) resourceId("lt1_anm18"),
                    (Integer) resourceId("lt1_anm24"),
                    (Integer) resourceId("lt1_anm6"),
                    (Integer) resourceId("lt1_anm16"),
                    (Integer) resourceId("lt1_anm12"),
                    (Integer) resourceId("lt1_anm22"),
                    (Integer) resourceId("lt1_anm28"),
                    (Integer) resourceId("lt1_anm30"),
                    (Integer) resourceId("lt1_anm32"),
                    (Integer) resourceId("lt1_anm34"),
                    (Integer) resourceId("lt1_anm36")
            };

            Integer se1 = (Integer) resourceId("se_15");
            Integer se2 = (Integer) resourceId("se_1");
            Integer se3 = (Integer) resourceId("se_5");
            Integer se4 = (Integer) resourceId("se_7");
            Integer se5 = (Integer) resourceId("se_9");
            Integer se6 = (Integer) resourceId("se_11");
            Integer se7 = (Integer) resourceId("se_13");
            Integer se8 = (Integer) resourceId("se_17");
            Integer se9 = (Integer) resourceId("se_3");
            Integer se10 = (Integer) resourceId("se_19");

            Integer anm1 = (Integer) resourceId("anm1");
            Integer anm2 = (Integer) resourceId("anm3");
            Integer anm3 = (Integer) resourceId("anm15");
            Integer anm4 = (Integer) resourceId("anm13");
            Integer anm5 = (Integer) resourceId("anm17");
            Integer anm6 = (Integer) resourceId("anm9");
            Integer anm7 = (Integer) resourceId("anm5");
            Integer anm8 = (Integer) resourceId("anm11");
            Integer anm9 = (Integer) resourceId("anm21");
            Integer anm10 = (Integer) resourceId("anm23");
            Integer anm11 = (Integer) resourceId("anm27");
            Integer anm12 = (Integer) resourceId("anm29");

            Integer pp1 = (Integer) resourceId("amm_1");
            Integer pp2 = (Integer) resourceId("amm_4");
            Integer pp3 = (Integer) resourceId("amm_7");
            Integer pp4 = (Integer) resourceId("amm_10");
            Integer pp5 = (Integer) resourceId("amm_13");
            Integer pp6 = (Integer) resourceId("amm_16");
            Integer pp7 = (Integer) resourceId("amm_19");
            Integer pp8 = (Integer) resourceId("amm_22");
            Integer pp9 = (Integer) resourceId("amm_25");
            Integer pp10 = (Integer) resourceId("amm_28");
            Integer pp11 = (Integer) resourceId("amm_31");
            Integer pp12 = (Integer) resourceId("amm_34");

            Integer fn1 = (Integer) resourceId("fnk_3");
            Integer fn2 = (Integer) resourceId("fnk_5");
            Integer fn3 = (Integer) resourceId("fnk_7");
            Integer fn4 = (Integer) resourceId("fnk_9");
            Integer fn5 = (Integer) resourceId("fnk_11");
            Integer fn6 = (Integer) resourceId("fnk_13");
            Integer fn7 = (Integer) resourceId("fnk_15");
            Integer fn8 = (Integer) resourceId("fnk_17");
            Integer fn9 = (Integer) resourceId("fnk_21");
            Integer fn10 = (Integer) resourceId("fnk_23");

            Integer ll0 = (Integer) resourceId("br_1");
            Integer ll1 = (Integer) resourceId("br_3");
            Integer ll2 = (Integer) resourceId("br_5");
            Integer ll3 = (Integer) resourceId("br_7");
            Integer ll4 = (Integer) resourceId("br_11");
            Integer ll5 = (Integer) resourceId("br_13");
            Integer ll6 = (Integer) resourceId("br_15");
            Integer ll7 = (Integer) resourceId("br_23");
            Integer ll8 = (Integer) resourceId("br_27");

            Integer inv1 = (Integer) resourceId("in_5");
            Integer inv2 = (Integer) resourceId("in_1");
            Integer inv3 = (Integer) resourceId("in_3");
            Integer inv4 = (Integer) resourceId("in_9");
            Integer inv5 = (Integer) resourceId("in_7");
            Integer inv6 = (Integer) resourceId("in_11");
            Integer inv7 = (Integer) resourceId("in_13");
            Integer inv8 = (Integer) resourceId("in_15");
            Integer inv9 = (Integer) resourceId("in_17");

            Integer monk1 = (Integer) resourceId("mn_13");
            Integer monk2 = (Integer) resourceId("mn_15");
            Integer monk3 = (Integer) resourceId("mn_9");
            Integer monk4 = (Integer) resourceId("mn_7");
            Integer monk5 = (Integer) resourceId("mn_11");
            Integer monk6 = (Integer) resourceId("mn_17");
            Integer monk7 = (Integer) resourceId("mn_19");
            Integer monk8 = (Integer) resourceId("mn_21");
            Integer monk9 = (Integer) resourceId("mn_23");

            Integer pen1 = (Integer) resourceId("pn7");
            Integer pen2 = (Integer) resourceId("pn3");
            Integer pen3 = (Integer) resourceId("pn1");
            Integer pen4 = (Integer) resourceId("pn5");
            Integer pen5 = (Integer) resourceId("pn9");
            Integer pen6 = (Integer) resourceId("pn11");
            Integer pen7 = (Integer) resourceId("pn13");
            Integer pen8 = (Integer) resourceId("pn15");
            Integer pen9 = (Integer) resourceId("pn17");

            Integer birds_o = (Integer) resourceId("funny_birds_o");
            // Row 1 columns 1 to 6 and 8 to 12, plus row 2 column 9, take this category's twelve
            // cells; column 7 of row 1 stays unused.
            setCellValues(1, 1, "birds", new Integer[]{ll0, ll1, ll2, ll3, ll4, ll5, ll6, ll7, ll8}, um2, birds_o);

            setCellValues(1, 2, "animal-faces", fame, um2, (Integer) resourceId("animal_face_o"));
            setCellValues(1, 3, "animal-home", new Integer[]{anm1, anm2, anm3, anm4, anm5, anm6, anm7, anm8, anm9, anm10, anm11, anm12}, um2, (Integer) resourceId("animals_at_home_o"));
            setCellValues(1, 4, "animal-similarity", animSimilarity, um2, (Integer) resourceId("where_is_me_o"));
            setCellValues(1, 5, "animal-name", nameValues, um2, (Integer) resourceId("my_name_is_o"));

            setCellValues(1, 6, "fun-kid", new Integer[]{fn1, fn2, fn3, fn4, fn5, fn6, fn7, fn8, fn9, fn10}, um2, (Integer) resourceId("funny_animals_o"));
            setCellValues(1, 9, "animal-food", new Integer[]{anim1, anim2, anim3, anim4, anim5, anim6, anim7, anim8, anim9}, um2, (Integer) resourceId("animals_eat_o"));
            // setCellWithExtra takes one more argument than setCellValues: a raw resource
            // referenced through R.raw at compile time, not looked up by name.
            setCellWithExtra(1, 8, "see_animals", new Integer[]{se1, se2, se3, se4, se5, se6, se7, se8, se9, se10}, um2, (Integer) resourceId("sea_wonders_o"), R.raw.lake_waves_lapping_gentle_beach);
            setCellValues(2, 9, "animal-mouth", new Integer[]{pp1, pp2, pp3, pp4, pp5, pp6, pp7, pp8, pp9, pp10, pp11, pp12}, um2, (Integer) resourceId("find_my_mouth_o"));
            setCellValues(1, 10, "insects", new Integer[]{inv1, inv2, inv3, inv4, inv5, inv6, inv7, inv8, inv9}, um2, (Integer) resourceId("small_insects_o"));
            setCellValues(1, 11, "monkey", new Integer[]{monk1, monk2, monk3, monk4, monk5, monk6, monk7, monk8, monk9}, um2, (Integer) resourceId("crazy_monkey_o"));
            setCellValues(1, 12, "penguin", new Integer[]{pen1, pen2, pen3, pen4, pen5, pen6, pen7, pen8, pen9}, um2, (Integer) resourceId("the_penguin_o"));

        } //animals
        if (LevelSelectScreen.category == ProgressManager.Lesson.BASIC_SKILLS) {

            Integer zcat1 = (Integer) resourceId("cc6");
            Integer zcat2 = (Integer) resourceId("cc2");
            Integer zcat3 = (Integer) resourceId("cc4");
            Integer zcat4 = (Integer) resourceId("cc8");
            Integer zcat5 = (Integer) resourceId("cc10");
            Integer zcat6 = (Integer) resourceId("cc12");
            Integer zcat7 = (Integer) resourceId("cc14");
            Integer zcat8 = (Integer) resourceId("cc16");
            Integer zcat9 = (Integer) resourceId("cc18");

            // The variable suffixes do not match the bms_ numbers. The sizes array lists them so
            // that bms_10 through bms_18 appear in ascending order.
            Integer ass_80 = (Integer) resourceId("bms_10");
            Integer ass_82 = (Integer) resourceId("bms_11");
            Integer ass_84 = (Integer) resourceId("bms_12");
            Integer ass_92 = (Integer) resourceId("bms_13");
            Integer ass_94 = (Integer) resourceId("bms_14");
            Integer ass_86 = (Integer) resourceId("bms_15");
            Integer sc1 = (Integer) resourceId("bms_16");
            Integer sc2 = (Integer) resourceId("bms_17");
            Integer sc3 = (Integer) resourceId("bms_18");


            Integer typ1 = (Integer) resourceId("bab_5");
            Integer typ2 = (Integer) resourceId("bab_3");
            Integer typ3 = (Integer) resourceId("bab_1");
            Integer typ4 = (Integer) resourceId("bab_7");
            Integer piz1 = (Integer) resourceId("bab_9");
            Integer piz2 = (Integer) resourceId("bab_13");
            Integer piz3 = (Integer) resourceId("bab_15");

            Integer piz4 = (Integer) resourceId("bab_17");
            Integer piz5 = (Integer) resourceId("bab_19");
            Integer piz6 = (Integer) resourceId("bab_21");
            Integer piz7 = (Integer) resourceId("bab_23");
            Integer piz8 = (Integer) resourceId("bab_25");
            Integer piz9 = (Integer) resourceId("bab_27");
            Integer piz10 = (Integer) resourceId("bab_29");
            Integer piz11 = (Integer) resourceId("bab_31");

            Integer yt11 = (Integer) resourceId("lt2_tl2");
            Integer yt12 = (Integer) resourceId("lt2_tl4");
            Integer yt13 = (Integer) resourceId("lt2_tl6");
            Integer yt14 = (Integer) resourceId("lt2_tl8");
            Integer yt15 = (Integer) resourceId("lt2_tl10");

            Integer yt16 = (Integer) resourceId("lt2_tl12");
            Integer yt17 = (Integer) resourceId("lt2_tl14");
            Integer yt18 = (Integer) resourceId("lt2_tl16");
            Integer yt19 = (Integer) resourceId("lt2_tl18");

            // The toa_ suffixes do not match the kt_ numbers. The electricity array yields kt_25,
            // 5, 3, 13, 7, 9, 11, 19, 21, 23, ten ids in that order.
            Integer toa_11 = (Integer) resourceId("kt_25");
            Integer toa_14 = (Integer) resourceId("kt_5");
            Integer toa_13 = (Integer) resourceId("kt_3");
            Integer toa_17 = (Integer) resourceId("kt_13");
            Integer toa_15 = (Integer) resourceId("kt_7");
            Integer toa_16 = (Integer) resourceId("kt_9");
            Integer toa_18 = (Integer) resourceId("kt_11");

            Integer toa_22 = (Integer) resourceId("kt_19");
            Integer toa_23 = (Integer) resourceId("kt_21");
            Integer toa_24 = (Integer) resourceId("kt_23");

            // These lists go to setRandomCell as whole groups rather than as one flat array. Group
            // lengths differ: the cl and sch groups hold three ids and the rest four.
            ArrayList<Integer[]> lst_cats = new ArrayList<>();
            lst_cats.add(new Integer[]{(Integer) resourceId("abc1"), (Integer) resourceId("abc2"), (Integer) resourceId("abc3"), (Integer) resourceId("abc4")});
            lst_cats.add(new Integer[]{(Integer) resourceId("bl1"), (Integer) resourceId("bl2"), (Integer) resourceId("bl3"), (Integer) resourceId("bl4")});
            lst_cats.add(new Integer[]{(Integer) resourceId("by1"), (Integer) resourceId("by2"), (Integer) resourceId("by3"), (Integer) resourceId("by4")});
            lst_cats.add(new Integer[]{(Integer) resourceId("cl1"), (Integer) resourceId("cl2"), (Integer) resourceId("cl4")});
            lst_cats.add(new Integer[]{(Integer) resourceId("el1"), (Integer) resourceId("el2"), (Integer) resourceId("el3"), (Integer) resourceId("el4")});
            lst_cats.add(new Integer[]{(Integer) resourceId("fd1"), (Integer) resourceId("fd2"), (Integer) resourceId("fd3"), (Integer) resourceId("fd4")});
            lst_cats.add(new Integer[]{(Integer) resourceId("fr1"), (Integer) resourceId("fr2"), (Integer) resourceId("fr3"), (Integer) resourceId("fr4")});
            lst_cats.add(new Integer[]{(Integer) resourceId("ins1"), (Integer) resourceId("ins2"), (Integer) resourceId("ins3"), (Integer) resourceId("ins4")});
            lst_cats.add(new Integer[]{(Integer) resourceId("sch1"), (Integer) resourceId("sch2"), (Integer) resourceId("sch4")});

            // The first group holds a single id, and the mu and se groups hold three, so group
            // lengths here run from one to four.
            ArrayList<Integer[]> list2 = new ArrayList<>();
            list2.add(new Integer[]{(Integer) resourceId("ic1")});
            list2.add(new Integer[]{(Integer) resourceId("jn1"), (Integer) resourceId("jn2"), (Integer) resourceId("jn3"), (Integer) resourceId("jn4")});
            list2.add(new Integer[]{(Integer) resourceId("kt1"), (Integer) resourceId("kt2"), (Integer) resourceId("kt3"), (Integer) resourceId("kt4")});
            list2.add(new Integer[]{(Integer) resourceId("mu1"), (Integer) resourceId("mu2"), (Integer) resourceId("mu3")});
            list2.add(new Integer[]{(Integer) resourceId("nm1"), (Integer) resourceId("nm2"), (Integer) resourceId("nm3"), (Integer) resourceId("nm4")});
            list2.add(new Integer[]{(Integer) resourceId("pg1"), (Integer) resourceId("pg2"), (Integer) resourceId("pg3"), (Integer) resourceId("pg4")});
            list2.add(new Integer[]{(Integer) resourceId("se2"), (Integer) resourceId("se3"), (Integer) resourceId("se4")});
            list2.add(new Integer[]{(Integer) resourceId("tr1"), (Integer) resourceId("tr2"), (Integer) resourceId("tr3"), (Integer) resourceId("tr4")});
            list2.add(new Integer[]{(Integer) resourceId("wt1"), (Integer) resourceId("wt2"), (Integer) resourceId("wt3"), (Integer) resourceId("wt4")});

            Integer rs_21 = (Integer) resourceId("fr_2");
            Integer rs_22 = (Integer) resourceId("fr_4");
            Integer rs_23 = (Integer) resourceId("fr_6");
            Integer rs_31 = (Integer) resourceId("fr_8");
            Integer rs_32 = (Integer) resourceId("fr_10");
            Integer rs_33 = (Integer) resourceId("fr_12");
            Integer rs_41 = (Integer) resourceId("fr_14");
            Integer rs_42 = (Integer) resourceId("fr_16");
            Integer rs_43 = (Integer) resourceId("fr_18");
            Integer rs_51 = (Integer) resourceId("fr_20");

            Integer rs_52 = (Integer) resourceId("fr_28");


            // This array is more than a starting value. When isPaused is true and isAdBlocked,
            // isHidden and isDone are all false, no branch below replaces it, and these eleven ids
            // are used as they stand.
            Integer[] fruits8 = new Integer[]{(Integer) resourceId("fr_2"), (Integer) resourceId("fr_4"), (Integer) resourceId("fr_6"), (Integer) resourceId("fr_8"), (Integer) resourceId("fr_10"), (Integer) resourceId("fr_12"), (Integer) resourceId("fr_14"), (Integer) resourceId("fr_16"), (Integer) resourceId("fr_18"), (Integer) resourceId("fr_20"), (Integer) resourceId("fr_28")};

            // isAdBlocked is tested first and outranks every other flag here. Resulting sizes:
            // isAdBlocked gives 10 ids (fr_12 dropped); isHidden or isDone gives 11; isPaused
            // keeps the 11 above; isSilent gives 11; every other case gives 9, without fr_2 and
            // fr_4.
            if (isAdBlocked()) {
                fruits8 = new Integer[]{(Integer) resourceId("fr_2"), (Integer) resourceId("fr_4"), (Integer) resourceId("fr_6"), (Integer) resourceId("fr_8"), (Integer) resourceId("fr_10"), (Integer) resourceId("fr_14"), (Integer) resourceId("fr_16"), (Integer) resourceId("fr_18"), (Integer) resourceId("fr_20"), (Integer) resourceId("fr_28")};
            } else if (!isHidden() && !isDone()) {
                // Reached only when isAdBlocked, isHidden and isDone are all false.
                if (!isPaused()) {
                    fruits8 = isSilent() ? new Integer[]{(Integer) resourceId("fr_2"), (Integer) resourceId("fr_4"), (Integer) resourceId("fr_6"), (Integer) resourceId("fr_8"), (Integer) resourceId("fr_10"), (Integer) resourceId("fr_12"), (Integer) resourceId("fr_14"), (Integer) resourceId("fr_16"), (Integer) resourceId("fr_18"), (Integer) resourceId("fr_20"), (Integer) resourceId("fr_28")}
                            : new Integer[]{(Integer) resourceId("fr_6"), (Integer) resourceId("fr_8"), (Integer) resourceId("fr_10"), (Integer) resourceId("fr_12"), (Integer) resourceId("fr_14"), (Integer) resourceId("fr_16"), (Integer) resourceId("fr_18"), (Integer) resourceId("fr_20"), (Integer) resourceId("fr_28")};
                }
            } else {
                // These are the same eleven names as the initial array, read through the rs_
                // variables resolved above.
                fruits8 = new Integer[]{rs_21, rs_22, rs_23, rs_31, rs_32, rs_33, rs_41, rs_42, rs_43, rs_51, rs_52};
            }

            Integer rs1 = (Integer) resourceId("ros_7");
            Integer rs2 = (Integer) resourceId("ros_3");
            Integer rs3 = (Integer) resourceId("ros_1");
            Integer rs4 = (Integer) resourceId("ros_5");
            Integer rs5 = (Integer) resourceId("ros_9");
            Integer rs6 = (Integer) resourceId("ros_11");
            Integer rs7 = (Integer) resourceId("ros_13");
            Integer rs8 = (Integer) resourceId("ros_15");
            Integer rs9 = (Integer) resourceId("ros_17");
            Integer rs10 = (Integer) resourceId("ros_19");
            Integer rs11 = (Integer) resourceId("ros_21");
            Integer rs12 = (Integer) resourceId("ros_23");

            Integer pr1 = (Integer) resourceId("prt_1");
            Integer pr2 = (Integer) resourceId("prt_3");
            Integer pr3 = (Integer) resourceId("prt_7");
            Integer pr4 = (Integer) resourceId("prt_9");
            Integer pr5 = (Integer) resourceId("prt_11");
            Integer pr6 = (Integer) resourceId("prt_13");
            Integer pr7 = (Integer) resourceId("prt_15");
            Integer pr8 = (Integer) resourceId("prt_19");
            Integer pr9 = (Integer) resourceId("prt_21");
            Integer pr10 = (Integer) resourceId("prt_23");
            Integer pr11 = (Integer) resourceId("prt_25");
            Integer pr12 = (Integer) resourceId("prt_27");

            Integer pt23 = (Integer) resourceId("pr_2");
            Integer pt24 = (Integer) resourceId("pr_4");
            Integer pt25 = (Integer) resourceId("pr_6");
            Integer pt26 = (Integer) resourceId("pr_8");
            Integer pt17 = (Integer) resourceId("pr_10");
            Integer pt18 = (Integer) resourceId("pr_12");
            Integer pt19 = (Integer) resourceId("pr_14");
            Integer pt110 = (Integer) resourceId("pr_16");
            Integer pt111 = (Integer) resourceId("pr_18");

            // Row 1 columns 3 to 6 and 8 to 12, plus row 2 columns 1, 3 and 5, take this
            // category's twelve cells; families1 and families2 fill two of them through
            // setRandomCell.
            setCellValues(1, 12, "sizes", new Integer[]{ass_80, ass_82, ass_84, ass_92, ass_94, ass_86, sc1, sc2, sc3}, um2, (Integer) resourceId("sizes_o"));
            // 15 ids: bab_5, bab_3, bab_1, bab_7, then bab_9 and bab_13 through bab_31 in steps of
            // two.
            setCellValues(1, 5, "baby", new Integer[]{typ1, typ2, typ3, typ4, piz1, piz2, piz3, piz4, piz5, piz6, piz7, piz8, piz9, piz10, piz11}, um2, (Integer) resourceId("baby_o"));

            // These two calls pass a literal 0 where the others pass um2; both values are 0.
            setRandomCell(1, 6, "families1", lst_cats, 0, (Integer) resourceId("families_1_o"));
            setRandomCell(2, 3, "families2", list2, 0, (Integer) resourceId("families_2_o"));

            setCellValues(1, 3, "triangle", new Integer[]{zcat1, zcat2, zcat3, zcat4, zcat5, zcat6, zcat7, zcat8, zcat9}, um2, (Integer) resourceId("colors_shapes_o"));
            setCellValues(1, 9, "friuts", fruits8, um2, (Integer) resourceId("fresh_fruits_o"));
            setCellValues(2, 1, "electricity", new Integer[]{toa_11, toa_14, toa_13, toa_17, toa_15, toa_16, toa_18, toa_22, toa_23, toa_24}, um2, (Integer) resourceId("elec_devices_o"));
            // 14 ids, every um_ name resolved at the top; um2 is left out because it holds 0, not
            // an id.
            setCellValues(1, 8, "texture", new Integer[]{um1, um3, um4, um6, um7, um8, um9, um10, um11, um12, um13, um14, um15, um16}, um2, (Integer) resourceId("colored_umb_o"));
            setCellValues(2, 5, "tools", new Integer[]{yt11, yt12, yt13, yt14, yt15, yt16, yt17, yt18, yt19}, um2, (Integer) resourceId("work_tools_o"));
            setCellValues(1, 10, "roses-no-color", new Integer[]{rs1, rs2, rs3, rs4, rs5, rs6, rs7, rs8, rs9, rs10, rs11, rs12}, um2, (Integer) resourceId("spring_flowers_o"));
            setCellValues(1, 11, "sports", new Integer[]{pr1, pr2, pr3, pr4, pr5, pr6, pr7, pr8, pr9, pr10, pr11, pr12}, um2, (Integer) resourceId("sport_o"));
            setCellValues(1, 4, "professionals", new Integer[]{pt23, pt24, pt25, pt26, pt17, pt18, pt19, pt110, pt111}, um2, (Integer) resourceId("occupations_o"));
        }


        if (LevelSelectScreen.category == ProgressManager.Lesson.ADVANCED_SKILLS) {

            Integer mr1 = (Integer) resourceId("ap_14");
            Integer mr2 = (Integer) resourceId("ap_2");
            Integer mr3 = (Integer) resourceId("ap_5");
            Integer mr4 = (Integer) resourceId("ap_8");
            Integer mr5 = (Integer) resourceId("ap_11");
            Integer mr6 = (Integer) resourceId("ap_17");
            Integer mr7 = (Integer) resourceId("ap_20");
            Integer mr8 = (Integer) resourceId("ap_29");
            Integer mr9 = (Integer) resourceId("ap_26");
            Integer mr10 = (Integer) resourceId("ap_32");
            Integer mr11 = (Integer) resourceId("ap_35");

            // The variable suffixes do not match the rs_ numbers. rose-colring lists rs_16 first,
            // then rs_2 to rs_14 and rs_18 to rs_26, 13 ids in all.
            Integer o_2 = (Integer) resourceId("rs_16");
            Integer o_2n = (Integer) resourceId("rs_2");
            Integer o_3 = (Integer) resourceId("rs_4");
            Integer o_4 = (Integer) resourceId("rs_6");
            Integer o_6 = (Integer) resourceId("rs_8");
            Integer o_7 = (Integer) resourceId("rs_10");
            Integer o_8 = (Integer) resourceId("rs_12");
            Integer o_11 = (Integer) resourceId("rs_14");
            Integer o_22 = (Integer) resourceId("rs_18");
            Integer o_23 = (Integer) resourceId("rs_20");
            Integer o_24 = (Integer) resourceId("rs_22");
            Integer o_34 = (Integer) resourceId("rs_24");
            Integer o_35 = (Integer) resourceId("rs_26");

            Integer lt3Dr16 = (Integer) resourceId("lt3_dr16");
            Integer lt3Dr2 = (Integer) resourceId("lt3_dr2");
            Integer lt3Dr4 = (Integer) resourceId("lt3_dr4");
            Integer lt3Dr6 = (Integer) resourceId("lt3_dr6");
            Integer lt3Dr8 = (Integer) resourceId("lt3_dr8");
            Integer lt3Dr10 = (Integer) resourceId("lt3_dr10");
            Integer lt3Dr12 = (Integer) resourceId("lt3_dr12");
            Integer lt3Dr14 = (Integer) resourceId("lt3_dr14");
            Integer lt3Dr18 = (Integer) resourceId("lt3_dr18");

            Integer nmr1 = (Integer) resourceId("rl_2");
            Integer nmr2 = (Integer) resourceId("rl_4");
            Integer nmr3 = (Integer) resourceId("rl_6");
            Integer nmr4 = (Integer) resourceId("rl_14");
            Integer nmr5 = (Integer) resourceId("rl_16");
            Integer nmr6 = (Integer) resourceId("rl_18");
            Integer nmr7 = (Integer) resourceId("rl_20");
            Integer nmr8 = (Integer) resourceId("rl_24");
            Integer nmr9 = (Integer) resourceId("rl_26");
            Integer nmr10 = (Integer) resourceId("rl_28");
            Integer nmr11 = (Integer) resourceId("rl_30");

            Integer bs1 = (Integer) resourceId("car_2");
            Integer bs2 = (Integer) resourceId("car_4");
            Integer bs3 = (Integer) resourceId("car_6");
            Integer bs4 = (Integer) resourceId("car_8");
            Integer bs5 = (Integer) resourceId("car_10");
            Integer bs6 = (Integer) resourceId("car_12");
            Integer bs7 = (Integer) resourceId("car_14");
            Integer bs8 = (Integer) resourceId("car_16");
            Integer bs9 = (Integer) resourceId("car_18");
            Integer bs10 = (Integer) resourceId("car_20");
            Integer bs11 = (Integer) resourceId("car_22");
            Integer bs12 = (Integer) resourceId("car_24");
            Integer bs13 = (Integer) resourceId("car_26");

            Integer sh1 = (Integer) resourceId("sp_2");
            Integer sh2 = (Integer) resourceId("sp_4");
            Integer sh3 = (Integer) resourceId("sp_6");
            Integer sh4 = (Integer) resourceId("sp_8");
            Integer sh5 = (Integer) resourceId("sp_10");
            Integer sh6 = (Integer) resourceId("sp_12");
            Integer sh7 = (Integer) resourceId("sp_14");
            Integer sh8 = (Integer) resourceId("sp_16");
            Integer sh9 = (Integer) resourceId("sp_18");

            Integer bds1 = (Integer) resourceId("gr_1");
            Integer bds2 = (Integer) resourceId("gr_3");
            Integer bds3 = (Integer) resourceId("gr_5");
            Integer bds4 = (Integer) resourceId("gr_7");
            Integer bds5 = (Integer) resourceId("gr_9");
            Integer bds6 = (Integer) resourceId("gr_11");
            Integer bds7 = (Integer) resourceId("gr_13");
            Integer bds8 = (Integer) resourceId("gr_15");
            Integer bds9 = (Integer) resourceId("gr_17");

            Integer ss1 = (Integer) resourceId("emn_1");
            Integer ss2 = (Integer) resourceId("emn_3");
            Integer ss3 = (Integer) resourceId("emn_5");
            Integer ss4 = (Integer) resourceId("emn_7");
            Integer ss5 = (Integer) resourceId("emn_9");
            Integer ss6 = (Integer) resourceId("emn_11");
            Integer ss7 = (Integer) resourceId("emn_13");
            Integer ss8 = (Integer) resourceId("emn_15");
            Integer ss9 = (Integer) resourceId("emn_17");
            Integer ss10 = (Integer) resourceId("emn_19");
            Integer ss11 = (Integer) resourceId("emn_21");
            Integer ss12 = (Integer) resourceId("emn_23");

            Integer opp1 = (Integer) resourceId("opp_1");
            Integer opp3 = (Integer) resourceId("opp_3");
            Integer opp5 = (Integer) resourceId("opp_5");
            Integer opp7 = (Integer) resourceId("opp_7");
            Integer opp9 = (Integer) resourceId("opp_9");
            Integer opp11 = (Integer) resourceId("opp_11");
            Integer opp13 = (Integer) resourceId("opp_13");
            Integer opp15 = (Integer) resourceId("opp_15");
            Integer opp17 = (Integer) resourceId("opp_17");

            Integer ht5 = (Integer) resourceId("ht_5");
            Integer ht1 = (Integer) resourceId("ht_1");
            Integer ht3 = (Integer) resourceId("ht_3");
            Integer ht7 = (Integer) resourceId("ht_7");
            Integer ht9 = (Integer) resourceId("ht_9");
            Integer ht11 = (Integer) resourceId("ht_11");
            Integer ht13 = (Integer) resourceId("ht_13");
            Integer ht15 = (Integer) resourceId("ht_15");
            Integer ht17 = (Integer) resourceId("ht_17");
            Integer ht19 = (Integer) resourceId("ht_19");
            Integer ht21 = (Integer) resourceId("ht_21");
            Integer ht23 = (Integer) resourceId("ht_23");
            Integer ht25 = (Integer) resourceId("ht_25");
            Integer ht27 = (Integer) resourceId("ht_27");
            Integer ht29 = (Integer) resourceId("ht_29");

            Integer mix7 = (Integer) resourceId("mix_7");
            Integer mix3 = (Integer) resourceId("mix_3");
            Integer mix1 = (Integer) resourceId("mix_1");
            Integer mix5 = (Integer) resourceId("mix_5");
            Integer mix9 = (Integer) resourceId("mix_9");
            Integer mix11 = (Integer) resourceId("mix_11");
            Integer mix13 = (Integer) resourceId("mix_13");
            Integer mix15 = (Integer) resourceId("mix_15");
            Integer mix17 = (Integer) resourceId("mix_17");

            Integer yt1 = (Integer) resourceId("src_7");
            Integer yt2 = (Integer) resourceId("src_1");
            Integer yt3 = (Integer) resourceId("src_5");
            Integer yt4 = (Integer) resourceId("src_9");
            Integer yt5 = (Integer) resourceId("src_11");
            Integer yt6 = (Integer) resourceId("src_13");
            Integer yt7 = (Integer) resourceId("src_15");
            Integer yt8 = (Integer) resourceId("src_17");
            Integer yt9 = (Integer) resourceId("src_19");
            Integer yt10 = (Integer) resourceId("src_21");


            // Row 1 columns 1 to 3 and 6 to 10, plus row 2 columns 2, 4, 8 and 10, take this
            // category's twelve cells.
            setCellValues(1, 1, "complete-missing", new Integer[]{mr1, mr2, mr3, mr4, mr5, mr6, mr7, mr8, mr9, mr10, mr11}, um2, (Integer) resourceId("all_parts_o"));
            setCellValues(1, 2, "relations", new Integer[]{nmr1, nmr2, nmr3, nmr4, nmr5, nmr6, nmr7, nmr8, nmr9, nmr10, nmr11}, um2, (Integer) resourceId("relations_o"));
            setCellValues(1, 3, "sources", new Integer[]{yt1, yt2, yt3, yt4, yt5, yt6, yt7, yt8, yt9, yt10}, um2, (Integer) resourceId("extraction_o"));
            setCellValues(2, 2, "opposite", new Integer[]{opp1, opp3, opp5, opp7, opp9, opp11, opp13, opp15, opp17}, um2, (Integer) resourceId("opposites_o"));

            // As with see_animals, the extra argument is a compiled R.raw constant; it is the only
            // such cell in this branch.
            setCellWithExtra(1, 6, "cars", new Integer[]{bs1, bs2, bs3, bs4, bs5, bs6, bs7, bs8, bs9, bs10, bs11, bs12, bs13}, um2, (Integer) resourceId("sides_o"), R.raw.car_honk_01);
            setCellValues(1, 7, "body", new Integer[]{bds1, bds2, bds3, bds4, bds5, bds6, bds7, bds8, bds9}, um2, (Integer) resourceId("body_parts_o"));
            setCellValues(1, 8, "baloons", new Integer[]{ss1, ss2, ss3, ss4, ss5, ss6, ss7, ss8, ss9, ss10, ss11, ss12}, um2, (Integer) resourceId("emotions_o"));

            // 15 ids: ht_5 first, then ht_1, ht_3, and ht_7 through ht_29.
            setCellValues(1, 9, "hat-texture", new Integer[]{ht5, ht1, ht3, ht7, ht9, ht11, ht13, ht15, ht17, ht19, ht21, ht23, ht25, ht27, ht29}, um2, (Integer) resourceId("mushroom_o"));
            setCellValues(1, 10, "rose-colring", new Integer[]{o_2, o_2n, o_3, o_4, o_6, o_7, o_8, o_11, o_22, o_23, o_24, o_34, o_35}, um2, (Integer) resourceId("flowers_o"));

            setCellValues(2, 4, "spatial", new Integer[]{sh1, sh2, sh3, sh4, sh5, sh6, sh7, sh8, sh9}, um2, (Integer) resourceId("spatial_o"));
            setCellValues(2, 8, "color-mix", new Integer[]{mix7, mix3, mix1, mix5, mix9, mix11, mix13, mix15, mix17}, um2, (Integer) resourceId("mix_colors_o"));

            // Nine ids: lt3_dr16 first, then lt3_dr2 through lt3_dr14, then lt3_dr18.
            setCellValues(2, 10, "directions", new Integer[]{lt3Dr16, lt3Dr2, lt3Dr4, lt3Dr6,
                    lt3Dr8, lt3Dr10, lt3Dr12, lt3Dr14,  lt3Dr18}, um2, (Integer) resourceId("directions_o"));

        } // adv

    }

} // class
