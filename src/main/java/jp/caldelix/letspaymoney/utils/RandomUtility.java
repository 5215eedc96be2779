package jp.caldelix.letspaymoney.utils;

import java.util.Random;

/**
 * 乱数ユーティリティ
 */
public class RandomUtility {

    private static final Random random = new Random();

    /**
     * 1 から max まで (両端を含む) の乱数を返す
     * @param max 最大値
     * @return 乱数
     */
    public static int getRandomNumberFrom1(int max) {
        return random.nextInt(max) + 1;
    }
}
