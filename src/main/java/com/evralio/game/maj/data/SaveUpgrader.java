/*
 * Moves stored option data forward in steps, using the string stored under B02 as a version marker
 * that is compared with entries of fixed checksum tables. Each matching step overwrites keys from
 * GameConfig.secondaryCodes and the marker with the next table's strings, so the steps are checked
 * in order and a save matching no marker is left as it is. When the marker written by the first
 * step reads back at once through StringOptions, the second step runs in the same call. The second
 * step also stores a new B01 value, raises primary values and advances two bookmark lines.
 */
package com.evralio.game.maj.data;

import com.evralio.game.asset.prefs.IntOptions;
import com.evralio.game.asset.prefs.OptionManager;
import com.evralio.game.asset.prefs.StringOptions;
import com.evralio.game.asset.util.ArrayUtil;
import com.evralio.game.asset.util.Log;
import com.evralio.game.asset.util.StringUtil;

public final class SaveUpgrader
{
    public static final class Steps
    {
        /**
         * Rows 0 and 1 line up with secondaryCodes rows 0 and 1 and entry [2][1] is the marker;
         * row 2 has only two entries, so no strings for secondaryCodes row 2 come from this table
         * or checksumsV2.
         */
        static String[][] checksumsV1 =
        {
            {
                "bac863cc1c085728b8d8c5925026dfc1cf4ef630d669b3d8818c85729c1723ef",
                "0582f905d108c27e47abab747d008c15b3acbf4d43868b729c5f54d750cbbfd5",
                "90746db76cdbf3c780925ac3f025a1ce34c7b798135dc60bacf18cd8d78ec02d",
                "d7751b78e3e20ed8ca7d46e251ec8130ee12e4320aa20dcde590270eedf2a2f7"
            },
            {
                "b27d504d3aad00073f1b5119ae8186bc071d7ed80e8d002f2d9e34dfa88487eb",
                "148b676f6b72009442dc7cc75584bc541088aaa8e2f1feb6b2cd6e5b99d68edd",
                "4f91aa813edfb352d637b22ca1aaad6defe8134dabebbb6dda7e4bd11259d067",
                "95c461a820d806308dbf02d5d2f12defa1754516d7cf4b8dfef8faeb687a3420"
            },
            {
                "a2d85dcd9334fd85a8fb9e25c8139569d3d650fcf263b4332ff2ddc12f5c26d0",
                "c1d60813ad781b65c5e5097cb3b8d65db2ad4ca33e62b07f7097d153c43c1c6b"
            }
        };

        static String[][] checksumsV2 =
        {
            {
                "394544d97c0c695ca903c89815b528fdba949260a1081102cf81c400cc247853",
                "3e4feb0f6eaab90679915273ca4e837f8f893de44cac1cc3a011ce5231644f82",
                "f3fd86006203fc536426885b807c17381c9027d6e5add5f0fdc23082f343a577",
                "e9ad6279b6ca95fe93f10a1eec1f9e221d6a6daa56fe562b224d1401f9577ca2"
            },
            {
                "33c82693f528e81be4824787e10b7647946a3366aa01464e51e7776a38bea3a6",
                "171a149e258339ff897a7334fe936cb144bf22b52e36517d3788470be67184a3",
                "77c706b4d0dd3bcf4ba747cc2498f5033e95ccadde245197d2928c47d00a883f",
                "239b7caf3514ddb09ff30bcc0196e7b23afcd5f12ec0a554172c1a803d87e85d"
            },
            {
                "a2d85dcd9334fd85a8fb9e25c8139569d3d650fcf263b4332ff2ddc12f5c26d0",
                "35b41a253a9bc1d24e5c0d882a82e6aa7c0b3ea0d7c49a0ca3cc0c852a6cae62"
            }
        };

        /**
         * Rows 0 and 1 equal those of checksumsV2; row 2 now has four strings for secondaryCodes
         * row 2, and the marker moves to [3][1].
         */
        public static String[][] checksumsV3 =
        {
            {
                "394544d97c0c695ca903c89815b528fdba949260a1081102cf81c400cc247853",
                "3e4feb0f6eaab90679915273ca4e837f8f893de44cac1cc3a011ce5231644f82",
                "f3fd86006203fc536426885b807c17381c9027d6e5add5f0fdc23082f343a577",
                "e9ad6279b6ca95fe93f10a1eec1f9e221d6a6daa56fe562b224d1401f9577ca2"
            },
            {
                "33c82693f528e81be4824787e10b7647946a3366aa01464e51e7776a38bea3a6",
                "171a149e258339ff897a7334fe936cb144bf22b52e36517d3788470be67184a3",
                "77c706b4d0dd3bcf4ba747cc2498f5033e95ccadde245197d2928c47d00a883f",
                "239b7caf3514ddb09ff30bcc0196e7b23afcd5f12ec0a554172c1a803d87e85d"
            },
            {
                "d841f1c8a5f9b1611c9c7c6ebcd10fd3f69e1fe4d84e6ba480943ed766f50c7b",
                "e3cdb17f321a5af1db7a9c2f8ee9b371dc6fcda2a5dd8825804cef516ac861e6",
                "11c0da8d1594db4097f1bcbd6b469210d8aa10eda4e04cb0e849c528505050b4",
                "15e460e3ff78a284daf3354bf1b7dbfac003f98e106b310200ecbd637d10bf29"
            },
            {
                "bd06d4f2995ea1317e706e757d9dd2e60712241efb072f59189f6c65020c5770",
                "83fb1bc9763f4ebfe745ef8bd935e090e9b227850d40cee78005179800724802"
            }
        };

        public static void upgradeSaveData()
        {
            // the stored "B02" value tells which data version the save was written with
            if (StringOptions.get("B02").equals(checksumsV1[2][1]))
            {
                Log.debugLog("GameFile", "update", "", "Updating data to versionCode 7...");
                // Keys and values are built in parallel from matching shapes, 4 + 4 + 1 entries
                // each, with B02 last on the key side and the new marker last on the value side.
                OptionManager.setAll(
                    ArrayUtil.combine(GameConfig.secondaryCodes[0],
                        new String[][] { GameConfig.secondaryCodes[1], { "B02" } }),
                    ArrayUtil.combine(checksumsV2[0],
                        new String[][] { checksumsV2[1], { checksumsV2[2][1] } })
                );
            }

            if (StringOptions.get("B02").equals(checksumsV2[2][1]))
            {
                Log.debugLog("GameFile", "update", "", "Updating data to versionCode 11...");
                // The new row-2 codes get checksumsV3 row 2, and the marker is set to
                // checksumsV3[3][1] so that no step matches on later calls.
                OptionManager.setAll(ArrayUtil.combine(GameConfig.secondaryCodes[2], new String[][] { { "B02" } }),
                    ArrayUtil.combine(checksumsV3[2], new String[][] { { checksumsV3[3][1] } }));
                // B01 gets a random hex prefix joined to IntOptions.buildChecksum().
                OptionManager.setAll(new String[] { "B01" },
                    new String[] { StringUtil.randomHex() + IntOptions.buildChecksum() });
                for (int i = 0; i < 2; i++)
                {
                    // Raises the primary value by one for modes 0 and 1 at all four levels,
                    // leaving mode 2 as it is; a stored 3 becomes 4.
                    for (int j = 0; j < 4; j++)
                    {
                        int newValue =
                            OptionManager.getInt(GameConfig.primaryCodes[i][j]) + 1;
                        OptionManager.setInt(GameConfig.primaryCodes[i][j], newValue);
                    }
                }
                // Calls Bookmarks.incrementBookmarkLine once each for indices 0 and 1.
                for (int i = 0; i < 2; i++)
                {
                    Bookmarks.incrementBookmarkLine(i);
                }
            }
        }
    }
}
