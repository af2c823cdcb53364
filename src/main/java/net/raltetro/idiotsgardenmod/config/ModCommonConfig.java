package net.raltetro.idiotsgardenmod.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModCommonConfig {
    /* 정보를 저장하는 객체(SPEC)은 아래의 변수들로만 사용하는 것이 좋다 */
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue SPIDER_FROM_GRASS;
    public static final ForgeConfigSpec.BooleanValue SILVERFISH_FROM_STONE;
    public static final ForgeConfigSpec.BooleanValue ENDERMITE_FROM_LAVA_TO_OBSIDIAN;

    static {
        /* 이 클래스 객체를 이용해서 설정의 여러 정보를 설정할 수 있다. */
        ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

        BUILDER.push("random_events"); // tree 하위 그룹 하나를 정의

        SPIDER_FROM_GRASS = BUILDER.comment("If true, breaking grass has a chance to spawn a spider.")
                                   .define("spiderFromGrass", true);
        SILVERFISH_FROM_STONE = BUILDER.comment("If true, breaking stone has a chance to spawn a silverfish.")
                                       .define("silverfishFromStone", true);
        ENDERMITE_FROM_LAVA_TO_OBSIDIAN = BUILDER.comment("If true, turning lava into obsidian has a chance to spawn an endermite.")
                                                 .define("endermiteFromLavaToObsidian", true);

        BUILDER.pop(); // "random_events" 그룹을 닫음

        SPEC = BUILDER.build(); // 설정 명세를 완성한다.
    }
}
