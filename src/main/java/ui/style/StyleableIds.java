/*
 * Holds nothing but fixed integer data: 395 int constants whose values run from 0 to 73, and 143
 * int arrays of ids, most with a handful of entries, some with one and two with none. There are no
 * methods, so every use is a static field read by other code, and the constants are small
 * non-negative ints of the kind used as positions into these arrays. No code here pairs a constant
 * with an array, so each index is only valid for the array its reader applies it to, and every
 * bounds rule below is the reader's to keep. The constants and the arrays behave differently under
 * change: the constants are copied into reading classes at build time, while the arrays are single
 * shared objects created once when the class initialises.
 */
package ui.style;

/**
 * Attribute index constants and attribute id arrays used when reading styled attributes.
 */
public abstract class StyleableIds {

        //////////////////////////////////////////////////
        // attribute indices
        //////////////////////////////////////////////////
        public static final int ATTR_001 = 15;
        /**
         * Each constant here is a static final int set from a literal, so Java copies its value
         * into every class that reads it at build time. After editing any value in this table,
         * classes that read it must be rebuilt or they keep the old number. As a position, 37
         * needs an array of at least 38 entries: STYLEABLE_030, with 42 entries, holds it, while
         * STYLEABLE_001, with 29, would throw ArrayIndexOutOfBoundsException.
         */
        public static final int ATTR_002 = 37;
        /**
         * A position of 2 means different things in different arrays. STYLEABLE_056 holds 16842961
         * at position 2, but STYLEABLE_057 lacks that array's middle entry, so it holds 16842961
         * at position 1 and has no position 2 at all; reading index 2 from it throws.
         */
        public static final int ATTR_003 = 2;
        /**
         * Like every constant in this table, 7 is a non-negative literal, so the only way these
         * values can fail as indices is by reaching or passing an array's length. Here 7 picks the
         * eighth and last entry of 8-entry arrays such as STYLEABLE_007, STYLEABLE_046 and
         * STYLEABLE_061.
         */
        public static final int ATTR_004 = 7;
        /**
         * Shares the value 3 with ATTR_010 and many later constants. An equality test between any
         * two of them is true, and a switch cannot use two of them as case labels because Java
         * rejects duplicate constant labels.
         */
        public static final int ATTR_005 = 3;
        public static final int ATTR_006 = 5;
        /**
         * 41 is the last valid position of a 42-entry array such as STYLEABLE_030, whose positions
         * run 0 to 41. The next value, 42 in ATTR_014, already falls outside it.
         */
        public static final int ATTR_007 = 41;
        public static final int ATTR_008 = 16;
        public static final int ATTR_009 = 39;
        public static final int ATTR_010 = 3;
        public static final int ATTR_011 = 11;
        public static final int ATTR_012 = 4;
        public static final int ATTR_013 = 6;
        public static final int ATTR_014 = 42;
        public static final int ATTR_015 = 17;
        public static final int ATTR_016 = 40;
        public static final int ATTR_017 = 4;
        public static final int ATTR_018 = 12;
        public static final int ATTR_019 = 5;
        public static final int ATTR_020 = 7;
        public static final int ATTR_021 = 43;
        public static final int ATTR_022 = 18;
        public static final int ATTR_023 = 41;
        public static final int ATTR_024 = 5;
        public static final int ATTR_025 = 6;
        public static final int ATTR_026 = 8;
        public static final int ATTR_027 = 44;
        public static final int ATTR_028 = 19;
        public static final int ATTR_029 = 6;
        /**
         * Zero addresses the first entry and is the only index that every non-empty array accepts,
         * the single-entry ones included. STYLEABLE_004 and STYLEABLE_014 have no entries, so even
         * index 0 throws ArrayIndexOutOfBoundsException on them.
         */
        public static final int ATTR_030 = 0;
        public static final int ATTR_031 = 7;
        public static final int ATTR_032 = 9;
        /**
         * 45 is past the end of the 42-entry STYLEABLE_030 but fits STYLEABLE_019, whose positions
         * run 0 to 126. Such a mismatch only shows up at run time, because an int[] field carries
         * no length in its type.
         */
        public static final int ATTR_033 = 45;
        public static final int ATTR_034 = 20;
        public static final int ATTR_035 = 0;
        public static final int ATTR_036 = 7;
        /**
         * 1 reaches the second entry, so it fails on the single-entry arrays such as
         * STYLEABLE_002, STYLEABLE_003, STYLEABLE_025 and STYLEABLE_142, where only 0 is valid.
         */
        public static final int ATTR_037 = 1;
        public static final int ATTR_038 = 8;
        public static final int ATTR_039 = 10;
        public static final int ATTR_040 = 46;
        public static final int ATTR_041 = 0;
        public static final int ATTR_042 = 21;
        public static final int ATTR_043 = 1;
        public static final int ATTR_044 = 8;
        public static final int ATTR_045 = 2;
        public static final int ATTR_046 = 9;
        public static final int ATTR_047 = 12;
        public static final int ATTR_048 = 47;
        public static final int ATTR_049 = 1;
        public static final int ATTR_050 = 23;
        public static final int ATTR_051 = 2;
        public static final int ATTR_052 = 9;
        public static final int ATTR_053 = 3;
        /**
         * The same index gives unrelated values from different arrays. 14 gives 2130969047 from
         * STYLEABLE_018 but 2130969835 from STYLEABLE_131, even though both arrays contain
         * 2130969835.
         */
        public static final int ATTR_054 = 14;
        public static final int ATTR_055 = 48;
        public static final int ATTR_056 = 2;
        public static final int ATTR_057 = 3;
        public static final int ATTR_058 = 10;
        public static final int ATTR_059 = 4;
        public static final int ATTR_060 = 49;
        public static final int ATTR_061 = 3;
        public static final int ATTR_062 = 4;
        public static final int ATTR_063 = 0;
        public static final int ATTR_064 = 11;
        public static final int ATTR_065 = 6;
        public static final int ATTR_066 = 0;
        /**
         * Equal to the constant just above it, so both read the same slot of whatever array they
         * are applied to. Code that must treat them differently cannot do it by value and has to
         * rely on which array it indexes.
         */
        public static final int ATTR_067 = 0;
        public static final int ATTR_068 = 50;
        public static final int ATTR_069 = 4;
        public static final int ATTR_070 = 5;
        /**
         * Position 1 of STYLEABLE_083 holds 2130970001, which STYLEABLE_128 holds at 0 and
         * STYLEABLE_080 at 10. Reusing an index across arrays returns a different slot even when
         * the id wanted is the same.
         */
        public static final int ATTR_071 = 1;
        public static final int ATTR_072 = 12;
        public static final int ATTR_073 = 7;
        public static final int ATTR_074 = 51;
        public static final int ATTR_075 = 5;
        /**
         * Position 3 of STYLEABLE_011 holds 2130969043. The same id is at position 2 in
         * STYLEABLE_022, 1 in STYLEABLE_048 and 0 in STYLEABLE_047, so each array needs its own
         * index for it.
         */
        public static final int ATTR_076 = 3;
        public static final int ATTR_077 = 6;
        public static final int ATTR_078 = 13;
        public static final int ATTR_079 = 8;
        public static final int ATTR_080 = 0;
        public static final int ATTR_081 = 52;
        public static final int ATTR_082 = 6;
        public static final int ATTR_083 = 14;
        public static final int ATTR_084 = 9;
        public static final int ATTR_085 = 1;
        public static final int ATTR_086 = 53;
        public static final int ATTR_087 = 7;
        public static final int ATTR_088 = 0;
        public static final int ATTR_089 = 0;
        public static final int ATTR_090 = 15;
        public static final int ATTR_091 = 10;
        public static final int ATTR_092 = 0;
        public static final int ATTR_093 = 2;
        public static final int ATTR_094 = 54;
        public static final int ATTR_095 = 8;
        public static final int ATTR_096 = 0;
        /**
         * At 16, STYLEABLE_063 and STYLEABLE_065 part ways. Their entries 0 to 15 are identical,
         * but position 16 holds 2130970023 in the first and 2130970022 in the second, and the
         * second holds 2130970023 one slot later, at 17.
         */
        public static final int ATTR_097 = 16;
        public static final int ATTR_098 = 3;
        public static final int ATTR_099 = 55;
        public static final int ATTR_100 = 9;
        public static final int ATTR_101 = 1;
        public static final int ATTR_102 = 0;
        /**
         * 19 is one past the end of 19-entry arrays such as STYLEABLE_062 and STYLEABLE_104, whose
         * last position is 18. It does fit the 21-entry STYLEABLE_063 and STYLEABLE_065.
         */
        public static final int ATTR_103 = 19;
        public static final int ATTR_104 = 0;
        public static final int ATTR_105 = 4;
        public static final int ATTR_106 = 56;
        public static final int ATTR_107 = 10;
        public static final int ATTR_108 = 0;
        public static final int ATTR_109 = 1;
        /**
         * 20 is the last position of the 21-entry STYLEABLE_063 and STYLEABLE_065, where it gives
         * 2130970027 and 2130970026 respectively.
         */
        public static final int ATTR_110 = 20;
        public static final int ATTR_111 = 0;
        public static final int ATTR_112 = 0;
        public static final int ATTR_113 = 1;
        public static final int ATTR_114 = 5;
        public static final int ATTR_115 = 57;
        public static final int ATTR_116 = 11;
        public static final int ATTR_117 = 1;
        public static final int ATTR_118 = 0;
        /**
         * 21 is already past the end of STYLEABLE_063 and STYLEABLE_065. It is the last position
         * of the 22-entry STYLEABLE_018, where it gives 2130969890.
         */
        public static final int ATTR_119 = 21;
        public static final int ATTR_120 = 1;
        public static final int ATTR_121 = 2;
        public static final int ATTR_122 = 6;
        public static final int ATTR_123 = 58;
        public static final int ATTR_124 = 12;
        public static final int ATTR_125 = 3;
        public static final int ATTR_126 = 1;
        public static final int ATTR_127 = 2;
        public static final int ATTR_128 = 7;
        public static final int ATTR_129 = 59;
        public static final int ATTR_130 = 13;
        public static final int ATTR_131 = 4;
        public static final int ATTR_132 = 2;
        public static final int ATTR_133 = 0;
        public static final int ATTR_134 = 3;
        public static final int ATTR_135 = 0;
        public static final int ATTR_136 = 8;
        public static final int ATTR_137 = 60;
        public static final int ATTR_138 = 14;
        public static final int ATTR_139 = 5;
        public static final int ATTR_140 = 0;
        public static final int ATTR_141 = 1;
        public static final int ATTR_142 = 0;
        public static final int ATTR_143 = 1;
        public static final int ATTR_144 = 9;
        public static final int ATTR_145 = 61;
        public static final int ATTR_146 = 15;
        public static final int ATTR_147 = 6;
        public static final int ATTR_148 = 0;
        public static final int ATTR_149 = 1;
        public static final int ATTR_150 = 2;
        public static final int ATTR_151 = 0;
        public static final int ATTR_152 = 1;
        public static final int ATTR_153 = 2;
        public static final int ATTR_154 = 10;
        /**
         * 64 needs an array of at least 65 entries. STYLEABLE_019, STYLEABLE_039, STYLEABLE_040,
         * STYLEABLE_042, STYLEABLE_067 and STYLEABLE_133 are that long; STYLEABLE_030, at 42
         * entries, and STYLEABLE_102, at 36, are not.
         */
        public static final int ATTR_155 = 64;
        public static final int ATTR_156 = 16;
        public static final int ATTR_157 = 7;
        public static final int ATTR_158 = 1;
        public static final int ATTR_159 = 2;
        public static final int ATTR_160 = 3;
        public static final int ATTR_161 = 1;
        public static final int ATTR_162 = 2;
        public static final int ATTR_163 = 3;
        public static final int ATTR_164 = 11;
        public static final int ATTR_165 = 65;
        public static final int ATTR_166 = 17;
        public static final int ATTR_167 = 8;
        public static final int ATTR_168 = 2;
        public static final int ATTR_169 = 3;
        public static final int ATTR_170 = 4;
        public static final int ATTR_171 = 12;
        public static final int ATTR_172 = 66;
        public static final int ATTR_173 = 18;
        public static final int ATTR_174 = 9;
        public static final int ATTR_175 = 3;
        public static final int ATTR_176 = 1;
        public static final int ATTR_177 = 0;
        public static final int ATTR_178 = 4;
        public static final int ATTR_179 = 5;
        public static final int ATTR_180 = 13;
        public static final int ATTR_181 = 67;
        public static final int ATTR_182 = 19;
        public static final int ATTR_183 = 10;
        public static final int ATTR_184 = 4;
        public static final int ATTR_185 = 2;
        public static final int ATTR_186 = 1;
        public static final int ATTR_187 = 5;
        public static final int ATTR_188 = 6;
        public static final int ATTR_189 = 14;
        public static final int ATTR_190 = 68;
        public static final int ATTR_191 = 20;
        public static final int ATTR_192 = 11;
        public static final int ATTR_193 = 5;
        public static final int ATTR_194 = 3;
        public static final int ATTR_195 = 6;
        public static final int ATTR_196 = 7;
        public static final int ATTR_197 = 15;
        public static final int ATTR_198 = 69;
        public static final int ATTR_199 = 21;
        public static final int ATTR_200 = 12;
        public static final int ATTR_201 = 6;
        public static final int ATTR_202 = 4;
        public static final int ATTR_203 = 7;
        public static final int ATTR_204 = 8;
        public static final int ATTR_205 = 16;
        public static final int ATTR_206 = 70;
        public static final int ATTR_207 = 22;
        public static final int ATTR_208 = 13;
        public static final int ATTR_209 = 7;
        public static final int ATTR_210 = 5;
        public static final int ATTR_211 = 0;
        public static final int ATTR_212 = 8;
        public static final int ATTR_213 = 9;
        public static final int ATTR_214 = 17;
        public static final int ATTR_215 = 71;
        public static final int ATTR_216 = 23;
        public static final int ATTR_217 = 14;
        public static final int ATTR_218 = 8;
        public static final int ATTR_219 = 7;
        public static final int ATTR_220 = 1;
        public static final int ATTR_221 = 9;
        public static final int ATTR_222 = 10;
        public static final int ATTR_223 = 18;
        public static final int ATTR_224 = 72;
        public static final int ATTR_225 = 24;
        public static final int ATTR_226 = 15;
        public static final int ATTR_227 = 9;
        public static final int ATTR_228 = 8;
        public static final int ATTR_229 = 2;
        public static final int ATTR_230 = 11;
        public static final int ATTR_231 = 19;
        /**
         * 73 is the largest value in the table and the last valid position of the 74-entry
         * STYLEABLE_133. It also fits STYLEABLE_067, with 76 entries, and STYLEABLE_019, with 127,
         * but it throws on any array of 73 or fewer entries.
         */
        public static final int ATTR_232 = 73;
        public static final int ATTR_233 = 25;
        public static final int ATTR_234 = 16;
        public static final int ATTR_235 = 10;
        public static final int ATTR_236 = 9;
        public static final int ATTR_237 = 0;
        public static final int ATTR_238 = 12;
        public static final int ATTR_239 = 20;
        /**
         * 26 selects the last entry, 2130970007, of the 27-entry STYLEABLE_020. It selects the
         * last entry, 2130969829, of the 27-entry STYLEABLE_130 as well.
         */
        public static final int ATTR_240 = 26;
        public static final int ATTR_241 = 17;
        public static final int ATTR_242 = 11;
        public static final int ATTR_243 = 10;
        public static final int ATTR_244 = 0;
        public static final int ATTR_245 = 1;
        public static final int ATTR_246 = 13;
        public static final int ATTR_247 = 21;
        public static final int ATTR_248 = 0;
        public static final int ATTR_249 = 18;
        public static final int ATTR_250 = 12;
        public static final int ATTR_251 = 1;
        public static final int ATTR_252 = 2;
        public static final int ATTR_253 = 14;
        public static final int ATTR_254 = 22;
        public static final int ATTR_255 = 1;
        public static final int ATTR_256 = 19;
        public static final int ATTR_257 = 13;
        public static final int ATTR_258 = 0;
        public static final int ATTR_259 = 2;
        public static final int ATTR_260 = 3;
        public static final int ATTR_261 = 15;
        public static final int ATTR_262 = 23;
        public static final int ATTR_263 = 2;
        public static final int ATTR_264 = 20;
        public static final int ATTR_265 = 14;
        public static final int ATTR_266 = 1;
        public static final int ATTR_267 = 4;
        public static final int ATTR_268 = 16;
        public static final int ATTR_269 = 24;
        public static final int ATTR_270 = 21;
        public static final int ATTR_271 = 15;
        public static final int ATTR_272 = 2;
        public static final int ATTR_273 = 5;
        public static final int ATTR_274 = 17;
        public static final int ATTR_275 = 25;
        public static final int ATTR_276 = 0;
        public static final int ATTR_277 = 0;
        /**
         * 22 is in range for the 24-entry STYLEABLE_024 but one past the end of the 22-entry
         * STYLEABLE_018.
         */
        public static final int ATTR_278 = 22;
        public static final int ATTR_279 = 16;
        public static final int ATTR_280 = 3;
        public static final int ATTR_281 = 0;
        public static final int ATTR_282 = 6;
        public static final int ATTR_283 = 18;
        public static final int ATTR_284 = 26;
        public static final int ATTR_285 = 1;
        public static final int ATTR_286 = 1;
        public static final int ATTR_287 = 23;
        public static final int ATTR_288 = 17;
        public static final int ATTR_289 = 4;
        public static final int ATTR_290 = 1;
        public static final int ATTR_291 = 9;
        public static final int ATTR_292 = 19;
        public static final int ATTR_293 = 27;
        public static final int ATTR_294 = 2;
        public static final int ATTR_295 = 2;
        public static final int ATTR_296 = 24;
        public static final int ATTR_297 = 18;
        public static final int ATTR_298 = 5;
        public static final int ATTR_299 = 2;
        /**
         * 10 selects the last entry, 2130970001, of the 11-entry STYLEABLE_080. It is also the
         * last position of STYLEABLE_028, STYLEABLE_045 and STYLEABLE_138, which have 11 entries
         * each.
         */
        public static final int ATTR_300 = 10;
        public static final int ATTR_301 = 20;
        public static final int ATTR_302 = 28;
        public static final int ATTR_303 = 3;
        public static final int ATTR_304 = 3;
        public static final int ATTR_305 = 25;
        public static final int ATTR_306 = 19;
        public static final int ATTR_307 = 6;
        public static final int ATTR_308 = 3;
        public static final int ATTR_309 = 21;
        public static final int ATTR_310 = 29;
        public static final int ATTR_311 = 4;
        public static final int ATTR_312 = 4;
        public static final int ATTR_313 = 26;
        public static final int ATTR_314 = 20;
        public static final int ATTR_315 = 7;
        public static final int ATTR_316 = 4;
        public static final int ATTR_317 = 2;
        public static final int ATTR_318 = 22;
        public static final int ATTR_319 = 30;
        public static final int ATTR_320 = 5;
        public static final int ATTR_321 = 5;
        public static final int ATTR_322 = 27;
        public static final int ATTR_323 = 21;
        public static final int ATTR_324 = 0;
        public static final int ATTR_325 = 8;
        public static final int ATTR_326 = 3;
        public static final int ATTR_327 = 23;
        public static final int ATTR_328 = 31;
        public static final int ATTR_329 = 6;
        public static final int ATTR_330 = 6;
        public static final int ATTR_331 = 28;
        public static final int ATTR_332 = 22;
        public static final int ATTR_333 = 1;
        public static final int ATTR_334 = 9;
        public static final int ATTR_335 = 4;
        public static final int ATTR_336 = 24;
        public static final int ATTR_337 = 32;
        public static final int ATTR_338 = 7;
        public static final int ATTR_339 = 7;
        public static final int ATTR_340 = 29;
        public static final int ATTR_341 = 23;
        public static final int ATTR_342 = 2;
        public static final int ATTR_343 = 5;
        public static final int ATTR_344 = 25;
        public static final int ATTR_345 = 33;
        public static final int ATTR_346 = 8;
        public static final int ATTR_347 = 8;
        public static final int ATTR_348 = 30;
        public static final int ATTR_349 = 3;
        public static final int ATTR_350 = 0;
        public static final int ATTR_351 = 6;
        public static final int ATTR_352 = 26;
        public static final int ATTR_353 = 34;
        public static final int ATTR_354 = 9;
        public static final int ATTR_355 = 31;
        public static final int ATTR_356 = 0;
        public static final int ATTR_357 = 4;
        public static final int ATTR_358 = 1;
        public static final int ATTR_359 = 35;
        public static final int ATTR_360 = 10;
        public static final int ATTR_361 = 32;
        public static final int ATTR_362 = 1;
        public static final int ATTR_363 = 5;
        public static final int ATTR_364 = 2;
        public static final int ATTR_365 = 0;
        public static final int ATTR_366 = 36;
        public static final int ATTR_367 = 0;
        public static final int ATTR_368 = 11;
        public static final int ATTR_369 = 33;
        public static final int ATTR_370 = 6;
        public static final int ATTR_371 = 3;
        public static final int ATTR_372 = 1;
        public static final int ATTR_373 = 37;
        public static final int ATTR_374 = 1;
        public static final int ATTR_375 = 12;
        public static final int ATTR_376 = 34;
        public static final int ATTR_377 = 4;
        public static final int ATTR_378 = 0;
        public static final int ATTR_379 = 2;
        public static final int ATTR_380 = 38;
        public static final int ATTR_381 = 2;
        public static final int ATTR_382 = 13;
        public static final int ATTR_383 = 35;
        public static final int ATTR_384 = 0;
        public static final int ATTR_385 = 5;
        public static final int ATTR_386 = 1;
        public static final int ATTR_387 = 3;
        public static final int ATTR_388 = 39;
        public static final int ATTR_389 = 14;
        public static final int ATTR_390 = 36;
        public static final int ATTR_391 = 1;
        public static final int ATTR_392 = 6;
        public static final int ATTR_393 = 2;
        public static final int ATTR_394 = 4;
        /**
         * 40 is in range for STYLEABLE_030, whose positions run 0 to 41, but not for
         * STYLEABLE_102, whose 36 entries end at position 35.
         */
        public static final int ATTR_395 = 40;

        //////////////////////////////////////////////////
        // attribute id arrays
        //////////////////////////////////////////////////
        public static final int[] STYLEABLE_001 = {
            2130968656, 2130968663, 2130968664, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937,
            2130968938, 2130968986, 2130969010, 2130969011, 2130969043, 2130969174, 2130969182, 2130969191,
            2130969192, 2130969197, 2130969218, 2130969242, 2130969385, 2130969538, 2130969601, 2130969608,
            2130969609, 2130969787, 2130969791, 2130969930, 2130969944
        };

        /**
         * Unlike the int constants, the arrays are built once when the class initialises and are
         * not copied into readers. final fixes only the reference, so a write to an element
         * through any of these fields is seen by every other reader for the rest of the run. This
         * array has one entry, so only index 0 is valid; the same id is also entry 0 of
         * STYLEABLE_044, STYLEABLE_069 and STYLEABLE_102.
         */
        public static final int[] STYLEABLE_002 = {
            16842931
        };

        /**
         * The single id here also appears at position 0 of STYLEABLE_027, position 3 of
         * STYLEABLE_133 and position 4 of STYLEABLE_136. A position is only meaningful together
         * with the array it was taken from.
         */
        public static final int[] STYLEABLE_003 = {
            16843071
        };

        /**
         * Has no entries: its length is 0, a loop over it runs zero times, and any index, even 0,
         * throws ArrayIndexOutOfBoundsException. Java creates a separate object for each array
         * initialiser, so this array and STYLEABLE_014 are two distinct empty arrays and compare
         * unequal with ==.
         */
        public static final int[] STYLEABLE_004 = {
        };

        /**
         * Five of these six ids also occur in STYLEABLE_001, but at other positions. 2130969174 is
         * entry 3 here and entry 13 there, and 2130969944 is entry 5 here and entry 28, the last,
         * there; only 2130968846 is not in STYLEABLE_001.
         */
        public static final int[] STYLEABLE_005 = {
            2130968656, 2130968663, 2130968846, 2130969174, 2130969791, 2130969944
        };

        /**
         * Two entries, so only positions 0 and 1 are valid. Any constant of 2 or more throws on
         * this array.
         */
        public static final int[] STYLEABLE_006 = {
            2130969073, 2130969225
        };

        /**
         * Eight entries at positions 0 to 7. A value of 7, as in ATTR_004 or ATTR_020, selects the
         * last entry, 2130969736.
         */
        public static final int[] STYLEABLE_007 = {
            16842994, 2130968744, 2130968747, 2130969368, 2130969369, 2130969533, 2130969718, 2130969736
        };

        /**
         * Holds the same six ids in the same order as STYLEABLE_124, yet the two initialisers
         * create separate arrays. Arrays.equals on them returns true while == returns false, and
         * writing an element of one leaves the other unchanged.
         */
        public static final int[] STYLEABLE_008 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };

        /**
         * 16842960 comes first here and 16843161 second. 16843161 is also entry 0 of STYLEABLE_010
         * and the only entry of STYLEABLE_125, so the index that reaches it is 1, 0 and 0 across
         * these three arrays.
         */
        public static final int[] STYLEABLE_009 = {
            16842960, 16843161
        };

        public static final int[] STYLEABLE_010 = {
            16843161, 16843849, 16843850, 16843851
        };

        /**
         * Nine entries, positions 0 to 8. 2130969043 sits at position 3, the first of the ids
         * above 2130968576 here.
         */
        public static final int[] STYLEABLE_011 = {
            16842964, 16843919, 16844096, 2130969043, 2130969082, 2130969357, 2130969358, 2130969359,
            2130969776
        };

        /**
         * Four entries, so 4, the value of ATTR_012 and ATTR_017, is already one past the end.
         */
        public static final int[] STYLEABLE_012 = {
            2130969767, 2130969768, 2130969772, 2130969773
        };

        public static final int[] STYLEABLE_013 = {
            2130969353, 2130969354, 2130969355
        };

        /**
         * Empty like STYLEABLE_004. A reader must check that the length is greater than any fixed
         * position before reading it.
         */
        public static final int[] STYLEABLE_014 = {
        };

        /**
         * Four entries at positions 0 to 3, the same length as STYLEABLE_012, STYLEABLE_016,
         * STYLEABLE_029 and STYLEABLE_038.
         */
        public static final int[] STYLEABLE_015 = {
            16843033, 2130969755, 2130969927, 2130969928
        };

        public static final int[] STYLEABLE_016 = {
            16843074, 2130969920, 2130969921, 2130969922
        };

        /**
         * Seven entries. 16842804 is at index 0 here and also entry 0 of STYLEABLE_018,
         * STYLEABLE_030, STYLEABLE_087, STYLEABLE_114, STYLEABLE_115, STYLEABLE_134 and
         * STYLEABLE_136, so index 0 yields the same value on all of them.
         */
        public static final int[] STYLEABLE_017 = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
        };

        /**
         * Twenty-two entries, positions 0 to 21. The ids 2130969150, 2130969159, 2130969835 and
         * 2130969890 sit at positions 16, 17, 20 and 21 here but at 12 to 15 in STYLEABLE_131.
         */
        public static final int[] STYLEABLE_018 = {
            16842804, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130969023, 2130969024,
            2130969025, 2130969026, 2130969028, 2130969029, 2130969030, 2130969031, 2130969047, 2130969114,
            2130969150, 2130969159, 2130969277, 2130969361, 2130969835, 2130969890
        };

        /**
         * 127 entries, positions 0 to 126, so every constant in the table, the largest being 73,
         * is in range here. Ids that are adjacent as numbers need not be adjacent here: 2130968591
         * is at position 14 and 2130968593 at 15, with 2130968592 absent.
         */
        public static final int[] STYLEABLE_019 = {
            16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
            2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
            2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
            2130968610, 2130968611, 2130968616, 2130968620, 2130968621, 2130968622, 2130968623, 2130968646,
            2130968706, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968749, 2130968750,
            2130968784, 2130968795, 2130968860, 2130968861, 2130968862, 2130968864, 2130968865, 2130968866,
            2130968867, 2130968892, 2130968894, 2130968916, 2130968948, 2130969007, 2130969008, 2130969009,
            2130969013, 2130969018, 2130969036, 2130969037, 2130969040, 2130969041, 2130969042, 2130969191,
            2130969210, 2130969364, 2130969365, 2130969366, 2130969367, 2130969370, 2130969371, 2130969372,
            2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969571, 2130969572,
            2130969573, 2130969600, 2130969602, 2130969620, 2130969622, 2130969623, 2130969624, 2130969662,
            2130969663, 2130969664, 2130969665, 2130969747, 2130969748, 2130969799, 2130969858, 2130969860,
            2130969861, 2130969862, 2130969864, 2130969865, 2130969866, 2130969867, 2130969878, 2130969879,
            2130969947, 2130969948, 2130969950, 2130969951, 2130970014, 2130970028, 2130970029, 2130970030,
            2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036, 2130970037
        };

        /**
         * Twenty-seven entries, positions 0 to 26. The last, 2130970007, is reached with 26, the
         * value of ATTR_240.
         */
        public static final int[] STYLEABLE_020 = {
            2130968644, 2130968657, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968673,
            2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681,
            2130968682, 2130968683, 2130969193, 2130969194, 2130969276, 2130969463, 2130969467, 2130969545,
            2130969547, 2130970006, 2130970007
        };

        public static final int[] STYLEABLE_021 = {
            16843065, 2130969179, 2130969219, 2130969224, 2130969477, 2130969710, 2130969712, 2130969960,
            2130969963, 2130969970
        };

        /**
         * Seventeen entries. 2130969043 is at position 2, between 2130968665 and 2130969100.
         */
        public static final int[] STYLEABLE_022 = {
            2130968619, 2130968665, 2130969043, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104,
            2130969105, 2130969106, 2130969183, 2130969472, 2130969537, 2130969562, 2130969564, 2130969565,
            2130969635
        };

        /**
         * Ends with 2130969677 and 2130969685, the two ids that make up all of STYLEABLE_084. The
         * pair is at positions 3 and 4 here and at other positions in STYLEABLE_024,
         * STYLEABLE_117, STYLEABLE_118 and STYLEABLE_121.
         */
        public static final int[] STYLEABLE_023 = {
            16843072, 2130968922, 2130969235, 2130969677, 2130969685
        };

        /**
         * Twenty-four entries, with the 2130969677 and 2130969685 pair at positions 21 and 22.
         * Positions 14 to 20 overlap STYLEABLE_061, but 2130969567, which that array has, is not
         * here, so the two cannot be indexed alike.
         */
        public static final int[] STYLEABLE_024 = {
            16843039, 16843040, 16843840, 2130968665, 2130968692, 2130968693, 2130968694, 2130968695,
            2130968696, 2130968698, 2130968699, 2130968700, 2130968701, 2130969167, 2130969410, 2130969411,
            2130969412, 2130969562, 2130969564, 2130969565, 2130969569, 2130969677, 2130969685, 2130969709
        };

        /**
         * One entry; only index 0 is valid.
         */
        public static final int[] STYLEABLE_025 = {
            2130968624
        };

        public static final int[] STYLEABLE_026 = {
            2130969619, 2130969708
        };

        public static final int[] STYLEABLE_027 = {
            16843071, 16843072, 2130968760, 2130968761, 2130968762, 2130968764, 2130968765, 2130968766,
            2130968939, 2130968940, 2130968942, 2130968943, 2130968945
        };

        /**
         * The ids run without gaps from 2130968768 to 2130968778, so entry i equals 2130968768 + i
         * for i from 0 to 10. For example, position 4 holds 2130968772.
         */
        public static final int[] STYLEABLE_028 = {
            2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775,
            2130968776, 2130968777, 2130968778
        };

        public static final int[] STYLEABLE_029 = {
            16843016, 2130968781, 2130968782, 2130968783
        };

        /**
         * Forty-two entries, positions 0 to 41. Constants up to 41 fit, and ATTR_014 at 42 and
         * anything above it throw.
         */
        public static final int[] STYLEABLE_030 = {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968787, 2130968788,
            2130968792, 2130968793, 2130968796, 2130968797, 2130968798, 2130968800, 2130968801, 2130968802,
            2130968803, 2130968804, 2130968805, 2130968806, 2130968811, 2130968812, 2130968813, 2130968815,
            2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130969060,
            2130969180, 2130969198, 2130969202, 2130969639, 2130969677, 2130969685, 2130969715, 2130969880,
            2130969895
        };

        public static final int[] STYLEABLE_031 = {
            2130968786, 2130968807, 2130968808, 2130968809, 2130969666, 2130969737, 2130969738
        };

        public static final int[] STYLEABLE_032 = {
            2130969220, 2130969222, 2130969223
        };

        public static final int[] STYLEABLE_033 = {
            2130968835, 2130968838
        };

        public static final int[] STYLEABLE_034 = {
            2130968836, 2130969441, 2130969667
        };

        /**
         * Twenty-four entries, positions 0 to 23. Positions 4 to 11 hold 2130969084 through
         * 2130969091 without gaps.
         */
        public static final int[] STYLEABLE_035 = {
            2130968851, 2130968852, 2130968853, 2130968946, 2130969084, 2130969085, 2130969086, 2130969087,
            2130969088, 2130969089, 2130969090, 2130969091, 2130969099, 2130969161, 2130969466, 2130969647,
            2130969649, 2130969777, 2130969930, 2130969932, 2130969933, 2130969940, 2130969943, 2130969946
        };

        public static final int[] STYLEABLE_036 = {
            2130969291, 2130969292
        };

        public static final int[] STYLEABLE_037 = {
            16843173, 16843551, 16844359, 2130968625, 2130969267
        };

        public static final int[] STYLEABLE_038 = {
            16843015, 2130968741, 2130968751, 2130968752
        };

        /**
         * Over 100 entries, so every value in the constant table fits. Long runs of it match
         * STYLEABLE_040, STYLEABLE_042 and STYLEABLE_067, but the runs begin at different
         * positions, so one index reaches different ids in each.
         */
        public static final int[] STYLEABLE_039 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968630, 2130968633,
            2130968687, 2130968688, 2130968689, 2130968780, 2130968927, 2130968928, 2130969022, 2130969130,
            2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138,
            2130969139, 2130969140, 2130969141, 2130969142, 2130969144, 2130969145, 2130969146, 2130969147,
            2130969148, 2130969170, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298,
            2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306,
            2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314,
            2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322,
            2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330,
            2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338,
            2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347,
            2130969348, 2130969351, 2130969356, 2130969527, 2130969528, 2130969579, 2130969586, 2130969594,
            2130969614, 2130969615, 2130969616, 2130969973, 2130969975, 2130969977, 2130970019
        };

        /**
         * Over 100 entries. It begins with 16842948 like STYLEABLE_039, but its second entry is
         * 16842965 where that array has 16842960, so the two diverge from position 1 on.
         */
        public static final int[] STYLEABLE_040 = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968687, 2130968688, 2130968689,
            2130968780, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968924, 2130968927,
            2130968928, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136,
            2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969144, 2130969145,
            2130969146, 2130969147, 2130969148, 2130969170, 2130969285, 2130969293, 2130969294, 2130969295,
            2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303,
            2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311,
            2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319,
            2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327,
            2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335,
            2130969336, 2130969337, 2130969338, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344,
            2130969345, 2130969346, 2130969347, 2130969348, 2130969351, 2130969352, 2130969356
        };

        public static final int[] STYLEABLE_041 = {
            2130968930, 2130969590
        };

        /**
         * Over 100 entries. It shares its first thirteen entries with STYLEABLE_039 and then
         * inserts 16843189 and 16843190, which shifts every later shared id by two positions.
         */
        public static final int[] STYLEABLE_042 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968630, 2130968633, 2130968687, 2130968688, 2130968689, 2130968780, 2130968923, 2130968927,
            2130968928, 2130969005, 2130969022, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134,
            2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142,
            2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969170, 2130969293, 2130969294,
            2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302,
            2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
            2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319,
            2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327,
            2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969335, 2130969336,
            2130969337, 2130969338, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345,
            2130969346, 2130969347, 2130969348, 2130969351, 2130969356, 2130969527, 2130969528, 2130969579,
            2130969586, 2130969594, 2130969616, 2130969975, 2130969977
        };

        public static final int[] STYLEABLE_043 = {
            2130969266, 2130969775
        };

        /**
         * Seven entries, starting with the same 16842931 that forms all of STYLEABLE_002.
         */
        public static final int[] STYLEABLE_044 = {
            16842931, 2130969288, 2130969289, 2130969290, 2130969339, 2130969349, 2130969350
        };

        /**
         * Eleven entries. 2130968986 is absent, so position 7 holds 2130968987, not 2130968643 + 7
         * or any other base-plus-offset value.
         */
        public static final int[] STYLEABLE_045 = {
            2130968643, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968987,
            2130968988, 2130968989, 2130969474
        };

        public static final int[] STYLEABLE_046 = {
            2130968641, 2130968642, 2130968684, 2130968859, 2130969027, 2130969166, 2130969746, 2130969901
        };

        /**
         * One entry, 2130969043, which the longer STYLEABLE_048 holds at position 1.
         */
        public static final int[] STYLEABLE_047 = {
            2130969043
        };

        public static final int[] STYLEABLE_048 = {
            2130968850, 2130969043, 2130969092, 2130969093, 2130969180, 2130969715, 2130969728
        };

        /**
         * STYLEABLE_051 holds just this array's first entry. Index 0 gives 2130968690 in both,
         * while index 1 exists only here.
         */
        public static final int[] STYLEABLE_049 = {
            2130968690, 2130968691
        };

        public static final int[] STYLEABLE_050 = {
            16842766, 2130968665, 2130968666, 2130968705, 2130969043, 2130969060, 2130969107, 2130969108,
            2130969180, 2130969196, 2130969465, 2130969607, 2130969639, 2130969677, 2130969685, 2130969715,
            2130969999
        };

        public static final int[] STYLEABLE_051 = {
            2130968690
        };

        public static final int[] STYLEABLE_052 = {
            2130969253, 2130969362
        };

        /**
         * Seven ids without gaps from 2130969151 to 2130969157, so entry i equals 2130969151 + i
         * for i from 0 to 6.
         */
        public static final int[] STYLEABLE_053 = {
            2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157
        };

        public static final int[] STYLEABLE_054 = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969149, 2130969158, 2130969159, 2130969160,
            2130969982
        };

        public static final int[] STYLEABLE_055 = {
            16843017, 16843264, 2130969163
        };

        /**
         * Three entries. STYLEABLE_057 repeats entries 0 and 2 without entry 1, so 16842961 is at
         * index 2 here and index 1 there.
         */
        public static final int[] STYLEABLE_056 = {
            16842755, 16842960, 16842961
        };

        public static final int[] STYLEABLE_057 = {
            16842755, 16842961
        };

        public static final int[] STYLEABLE_058 = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
        };

        public static final int[] STYLEABLE_059 = {
            16843173, 16844052
        };

        public static final int[] STYLEABLE_060 = {
            2130968627, 2130968702, 2130968734, 2130968947, 2130968974, 2130969211, 2130969212, 2130969213,
            2130969214, 2130969556, 2130969641, 2130969642, 2130969643, 2130970021
        };

        /**
         * Eight entries. It holds 2130969567 at position 6, which STYLEABLE_024 lacks, so its last
         * entry, 2130969569, is one position later than a copy of that array's run would put it.
         */
        public static final int[] STYLEABLE_061 = {
            2130969410, 2130969411, 2130969412, 2130969562, 2130969564, 2130969565, 2130969567, 2130969569
        };

        public static final int[] STYLEABLE_062 = {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968979, 2130969165, 2130969527, 2130969529, 2130969973, 2130969975,
            2130969977
        };

        /**
         * Twenty-one entries. The first 16 match STYLEABLE_065 position for position, and from 16
         * on both hold 2130970023 through 2130970026, offset by one slot.
         */
        public static final int[] STYLEABLE_063 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968979, 2130969165, 2130969527, 2130969529, 2130969975, 2130969977, 2130970023,
            2130970024, 2130970025, 2130970026, 2130970027
        };

        public static final int[] STYLEABLE_064 = {
            2130968979, 2130969022, 2130969165, 2130969264, 2130969529, 2130969579, 2130969581, 2130969582,
            2130969583, 2130969584, 2130969739, 2130969975
        };

        /**
         * Twenty-one entries. Position 16 holds 2130970022, which STYLEABLE_063 does not contain
         * at all.
         */
        public static final int[] STYLEABLE_065 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968979, 2130969165, 2130969527, 2130969529, 2130969975, 2130969977, 2130970022,
            2130970023, 2130970024, 2130970025, 2130970026
        };

        public static final int[] STYLEABLE_066 = {
            2130969165, 2130969529, 2130969530, 2130969531, 2130969548, 2130969550, 2130969551, 2130969979,
            2130969980, 2130969981, 2130970016, 2130970017, 2130970018
        };

        /**
         * Seventy-six entries, positions 0 to 75, so the largest constant, 73, fits. The last
         * three entries, 2130969469, 2130969476 and 2130969480, are at positions 73 to 75.
         */
        public static final int[] STYLEABLE_067 = {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968687, 2130968688, 2130968689, 2130968780, 2130968927, 2130968928, 2130969170, 2130969293,
            2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
            2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309,
            2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317,
            2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
            2130969326, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334,
            2130969335, 2130969336, 2130969337, 2130969338, 2130969340, 2130969341, 2130969342, 2130969343,
            2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969351, 2130969356, 2130969464,
            2130969469, 2130969476, 2130969480
        };

        public static final int[] STYLEABLE_068 = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130969011, 2130969016, 2130969470, 2130969713
        };

        public static final int[] STYLEABLE_069 = {
            16842931, 16842996, 16842997, 16843137
        };

        public static final int[] STYLEABLE_070 = {
            2130969217, 2130969221, 2130969969
        };

        public static final int[] STYLEABLE_071 = {
            16843436, 16843437
        };

        public static final int[] STYLEABLE_072 = {
            2130968658, 2130968659, 2130968660, 2130968661, 2130968665
        };

        /**
         * Six ids without gaps from 2130969413 to 2130969418, so entry i equals 2130969413 + i for
         * i from 0 to 5.
         */
        public static final int[] STYLEABLE_073 = {
            2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418
        };

        public static final int[] STYLEABLE_074 = {
            16843296, 16843916, 2130969035, 2130969732, 2130969733, 2130969734, 2130969735
        };

        public static final int[] STYLEABLE_075 = {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968665, 2130968666, 2130968957,
            2130969043, 2130969197, 2130969199, 2130969200, 2130969201, 2130969203, 2130969204, 2130969639,
            2130969677, 2130969685, 2130969779, 2130969780, 2130969945
        };

        public static final int[] STYLEABLE_076 = {
            16842766, 2130968785, 2130969666, 2130969738
        };

        public static final int[] STYLEABLE_077 = {
            16843277, 2130968665, 2130968992, 2130968993, 2130968994, 2130968995, 2130969543, 2130969621,
            2130970038, 2130970039, 2130970040
        };

        public static final int[] STYLEABLE_078 = {
            16843191, 16843192, 16843193, 16843194, 2130969233, 2130969246, 2130969247, 2130969254,
            2130969255, 2130969260
        };

        public static final int[] STYLEABLE_079 = {
            16843237, 2130968763, 2130968787, 2130968789, 2130968790, 2130968791, 2130968792, 2130969639,
            2130969677, 2130969685, 2130969769, 2130969779, 2130969780
        };

        /**
         * Eleven entries, with 2130970001 last at position 10. STYLEABLE_083 holds that id at
         * position 1 and STYLEABLE_128 at position 0.
         */
        public static final int[] STYLEABLE_080 = {
            16843015, 2130968741, 2130968743, 2130968745, 2130968746, 2130968751, 2130968779, 2130968794,
            2130969062, 2130969069, 2130970001
        };

        public static final int[] STYLEABLE_081 = {
            2130969770, 2130969771
        };

        public static final int[] STYLEABLE_082 = {
            2130969012, 2130969014, 2130969015, 2130969017, 2130969278
        };

        public static final int[] STYLEABLE_083 = {
            2130968751, 2130970001
        };

        /**
         * Two entries, 2130969677 at index 0 and 2130969685 at index 1. In the longer arrays that
         * also hold this pair, the same ids need larger indices.
         */
        public static final int[] STYLEABLE_084 = {
            2130969677, 2130969685
        };

        public static final int[] STYLEABLE_085 = {
            2130969905, 2130969906, 2130969907, 2130969908, 2130969964, 2130969965, 2130969966
        };

        /**
         * Same length as STYLEABLE_087, and the two differ only at position 0. Indices 1 and 2
         * give the same ids from both arrays.
         */
        public static final int[] STYLEABLE_086 = {
            16843958, 16844159, 2130969361
        };

        public static final int[] STYLEABLE_087 = {
            16842804, 16844159, 2130969361
        };

        public static final int[] STYLEABLE_088 = {
            2130968665, 2130968837, 2130969265
        };

        public static final int[] STYLEABLE_089 = {
            2130969386, 2130969388, 2130969537, 2130969788, 2130969931
        };

        /**
         * Six entries. The first five also appear in STYLEABLE_091, at positions 1, 2, 4, 5 and 6,
         * while 16843232 does not; so index 3 here gives 16843230 but gives 16843014 there.
         */
        public static final int[] STYLEABLE_090 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
        };

        /**
         * Twenty-three entries, positions 0 to 22.
         */
        public static final int[] STYLEABLE_091 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968626, 2130968932,
            2130969203, 2130969204, 2130969546, 2130969711, 2130969953
        };

        public static final int[] STYLEABLE_092 = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969606, 2130969781
        };

        /**
         * Six ids without gaps from 2130969481 to 2130969486, so entry i equals 2130969481 + i.
         */
        public static final int[] STYLEABLE_093 = {
            2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969486
        };

        public static final int[] STYLEABLE_094 = {
            2130968630, 2130968633, 2130969022, 2130969526, 2130969528, 2130969579, 2130969614, 2130969615,
            2130969616, 2130969975
        };

        public static final int[] STYLEABLE_095 = {
            2130969549, 2130969552
        };

        public static final int[] STYLEABLE_096 = {
            2130968638, 2130968976, 2130969285, 2130969487, 2130969527, 2130969716
        };

        public static final int[] STYLEABLE_097 = {
            2130968996, 2130969286
        };

        public static final int[] STYLEABLE_098 = {
            2130969832, 2130969833, 2130969834
        };

        public static final int[] STYLEABLE_099 = {
            16843093, 16843097, 16843173, 2130969409, 2130969677
        };

        public static final int[] STYLEABLE_100 = {
            2130968615, 2130968665, 2130969043, 2130969231, 2130969232, 2130969237, 2130969238, 2130969243,
            2130969244, 2130969245, 2130969257, 2130969258, 2130969259, 2130969260, 2130969275, 2130969471
        };

        public static final int[] STYLEABLE_101 = {
            2130969173, 2130969241, 2130969473, 2130969562, 2130969567, 2130969569, 2130969677, 2130969685
        };

        /**
         * Thirty-six entries, positions 0 to 35. Constants of 36 or more, such as ATTR_002 at 37,
         * throw on this array.
         */
        public static final int[] STYLEABLE_102 = {
            16842931, 16842964, 16842973, 16843039, 2130968708, 2130969014, 2130969015, 2130969033,
            2130969043, 2130969173, 2130969232, 2130969234, 2130969236, 2130969237, 2130969238, 2130969240,
            2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252,
            2130969256, 2130969258, 2130969260, 2130969261, 2130969471, 2130969677, 2130969685, 2130969782,
            2130969783, 2130969784, 2130969785, 2130969954
        };

        public static final int[] STYLEABLE_103 = {
            2130968834, 2130969830
        };

        public static final int[] STYLEABLE_104 = {
            2130968645, 2130969019, 2130969020, 2130969021, 2130969360, 2130969460, 2130969468, 2130969532,
            2130969541, 2130969554, 2130969640, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754,
            2130969955, 2130969956, 2130969957
        };

        public static final int[] STYLEABLE_105 = {
            16843126, 16843465, 2130969555
        };

        public static final int[] STYLEABLE_106 = {
            2130969766
        };

        public static final int[] STYLEABLE_107 = {
            16842972, 16843551, 2130969327, 2130969527, 2130970019
        };

        /**
         * One entry, 2130969441, which STYLEABLE_034 holds at position 1.
         */
        public static final int[] STYLEABLE_108 = {
            2130969441
        };

        public static final int[] STYLEABLE_109 = {
            2130969478, 2130970005
        };

        public static final int[] STYLEABLE_110 = {
            2130969561, 2130969568
        };

        public static final int[] STYLEABLE_111 = {
            16842948, 16842987, 16842993, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
            2130969287, 2130969638, 2130969745, 2130969756
        };

        public static final int[] STYLEABLE_112 = {
            2130969226
        };

        public static final int[] STYLEABLE_113 = {
            2130968697
        };

        public static final int[] STYLEABLE_114 = {
            16842804, 16843087, 16843088, 2130968665, 2130968997, 2130969000, 2130969043, 2130969162,
            2130969181, 2130969537, 2130969779, 2130969780, 2130969929
        };

        public static final int[] STYLEABLE_115 = {
            16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968631, 2130968632,
            2130968647, 2130968655, 2130968665, 2130968839, 2130968921, 2130968999, 2130969168, 2130969173,
            2130969181, 2130969205, 2130969284, 2130969617, 2130969618, 2130969659, 2130969660, 2130969661,
            2130969786, 2130969795, 2130970000, 2130970020
        };

        /**
         * Ten entries. 2130968957 is absent, so entries 0 to 4 equal 2130968952 + i but entry 5 is
         * 2130968958, and the base-plus-offset rule fails from position 5 on.
         */
        public static final int[] STYLEABLE_116 = {
            2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968958, 2130968959, 2130968960,
            2130968961, 2130968962
        };

        public static final int[] STYLEABLE_117 = {
            2130968939, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130969677,
            2130969685, 2130969779, 2130969780
        };

        public static final int[] STYLEABLE_118 = {
            16843039, 16843040, 16843840, 2130968665, 2130968692, 2130968951, 2130969677, 2130969685
        };

        public static final int[] STYLEABLE_119 = {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969171, 2130969172, 2130969268, 2130969272,
            2130969479, 2130969902, 2130969903, 2130969904, 2130969909, 2130969910, 2130969911, 2130969915,
            2130969916, 2130969917, 2130969918, 2130969919, 2130969923, 2130969924, 2130969925, 2130969960,
            2130969961, 2130969962, 2130969967, 2130969968, 2130969969
        };

        public static final int[] STYLEABLE_120 = {
            2130969742, 2130969743, 2130969744
        };

        public static final int[] STYLEABLE_121 = {
            16843039, 2130968613, 2130968634, 2130968662, 2130968665, 2130968666, 2130969043, 2130969461,
            2130969677, 2130969685
        };

        public static final int[] STYLEABLE_122 = {
            16842930, 16843126, 16843131, 16843362, 2130969601
        };

        public static final int[] STYLEABLE_123 = {
            16842960, 2130968929
        };

        /**
         * Identical in contents and order to STYLEABLE_008, but a distinct object. An index valid
         * for one, 0 to 5, is valid for the other and returns the same id.
         */
        public static final int[] STYLEABLE_124 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
        };

        /**
         * One entry, 16843161, which is entry 1 of STYLEABLE_009 and entry 0 of STYLEABLE_010.
         */
        public static final int[] STYLEABLE_125 = {
            16843161
        };

        public static final int[] STYLEABLE_126 = {
            2130969001
        };

        public static final int[] STYLEABLE_127 = {
            16843044, 16843045, 16843074, 2130969717, 2130969749, 2130969797, 2130969798, 2130969800,
            2130969912, 2130969913, 2130969914, 2130969959, 2130969971, 2130969972
        };

        /**
         * One entry, 2130970001, the last entry of STYLEABLE_080 and of STYLEABLE_083.
         */
        public static final int[] STYLEABLE_128 = {
            2130970001
        };

        public static final int[] STYLEABLE_129 = {
            16842754, 16842994, 16843087
        };

        /**
         * Twenty-seven entries. Positions 0 to 21 hold 2130969801 + i, but 2130969823 and
         * 2130969826 are absent, so position 22 holds 2130969824 and position 26, the last, holds
         * 2130969829.
         */
        public static final int[] STYLEABLE_130 = {
            2130969801, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808,
            2130969809, 2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816,
            2130969817, 2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969824, 2130969825,
            2130969827, 2130969828, 2130969829
        };

        /**
         * Sixteen entries. Its last four ids are also in STYLEABLE_018, at positions 12 to 15 here
         * against 16, 17, 20 and 21 there.
         */
        public static final int[] STYLEABLE_131 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969150, 2130969159, 2130969835, 2130969890
        };

        public static final int[] STYLEABLE_132 = {
            2130969885
        };

        /**
         * Seventy-four entries, positions 0 to 73. The largest constant, 73 in ATTR_232, selects
         * the last entry, 2130969794.
         */
        public static final int[] STYLEABLE_133 = {
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968716, 2130968717,
            2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725,
            2130968726, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968977,
            2130968978, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056,
            2130969057, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969070,
            2130969071, 2130969083, 2130969175, 2130969176, 2130969177, 2130969178, 2130969186, 2130969187,
            2130969188, 2130969189, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969587,
            2130969588, 2130969589, 2130969603, 2130969604, 2130969605, 2130969677, 2130969685, 2130969759,
            2130969760, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969792, 2130969793,
            2130969794
        };

        public static final int[] STYLEABLE_134 = {
            16842804, 2130969058, 2130969059
        };

        /**
         * Thirty entries, positions 0 to 29. 2130968933 through 2130968938 run without gaps at
         * positions 5 to 10.
         */
        public static final int[] STYLEABLE_135 = {
            16842927, 16843072, 2130968742, 2130968847, 2130968848, 2130968933, 2130968934, 2130968935,
            2130968936, 2130968937, 2130968938, 2130969385, 2130969387, 2130969462, 2130969471, 2130969535,
            2130969536, 2130969601, 2130969787, 2130969789, 2130969790, 2130969930, 2130969934, 2130969935,
            2130969936, 2130969937, 2130969938, 2130969939, 2130969941, 2130969942
        };

        public static final int[] STYLEABLE_136 = {
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968665, 2130969714
        };

        /**
         * Twelve entries. Entry i for i from 0 to 10 equals entry i + 1 of STYLEABLE_062, so an
         * index taken from that array is off by one here.
         */
        public static final int[] STYLEABLE_137 = {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969973
        };

        public static final int[] STYLEABLE_138 = {
            16842960, 2130968653, 2130968925, 2130968926, 2130969038, 2130969286, 2130969524, 2130969579,
            2130969757, 2130969974, 2130969976
        };

        /**
         * Five entries. 2130968929 is at index 0 here but index 1 in STYLEABLE_123.
         */
        public static final int[] STYLEABLE_139 = {
            2130968929, 2130969631, 2130969632, 2130969633, 2130969634
        };

        public static final int[] STYLEABLE_140 = {
            16842752, 16842970, 2130969563, 2130969566, 2130969900
        };

        public static final int[] STYLEABLE_141 = {
            16842964, 2130968665, 2130968666
        };

        /**
         * One entry, 16842948, which is also entry 0 of STYLEABLE_039, STYLEABLE_040,
         * STYLEABLE_042, STYLEABLE_067 and STYLEABLE_111.
         */
        public static final int[] STYLEABLE_142 = {
            16842948
        };

        /**
         * Three entries, positions 0 to 2. 16842960 comes first here, while STYLEABLE_009 and
         * STYLEABLE_123 also start with it and STYLEABLE_056 holds it at position 1.
         */
        public static final int[] STYLEABLE_143 = {
            16842960, 16842994, 16842995
        };

}
