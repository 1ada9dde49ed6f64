import java.io.DataInputStream;

/**
 * 静态工具：把 `.script` 文件读成 (conditions, commands) 两张表。
 */
public final class ScriptLoader {

    /**
     * 从 /res/script/{id}.script 读入两张表。
     * 文件结构：short 序列，
     *   1. 层数
     *   2. 每层的行数
     *   3. 每行先是 conditions 的长度 + 元素，再是 commands 的长度 + 元素
     *
     * @param levelId 脚本文件 id
     */
    public static final void loadScripts(int levelId) {
        try {
            DataInputStream is;

            // 文件打不开时直接返回，表保持原样
            if ((is = GameIO.openStream(GameConfig.getScriptPath(levelId))) != null) {
                // Counts are signed shorts. A negative count makes the allocation throw, which the
                // catch below reports.
                int layerCount = is.readShort();
                // Both tables are replaced here, so a failure partway leaves partly filled tables
                // instead of the previous ones.
                ScriptData.conditions = new short[layerCount][][];
                ScriptData.commands = new short[layerCount][][];

                for (int layer = 0; layer < layerCount; layer++) {
                    short rows = is.readShort();
                    ScriptData.conditions[layer] = new short[rows][];
                    ScriptData.commands[layer] = new short[rows][];

                    for (int row = 0; row < rows; row++) {
                        // conditions 行：先 len 再逐元素
                        short len = is.readShort();
                        // A length of 0 gives an empty array, not null.
                        ScriptData.conditions[layer][row] = new short[len];
                        for (int i = 0; i < len; i++)
                            ScriptData.conditions[layer][row][i] = is.readShort();

                        // 同行紧跟一份 commands（同样的 len + values 格式）
                        len = is.readShort();
                        ScriptData.commands[layer][row] = new short[len];
                        for (int i = 0; i < len; i++)
                            ScriptData.commands[layer][row][i] = is.readShort();
                    }
                }
                is.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 释放两张表占用的内存。
     */
    public static final void unloadScripts() {
        // Also triggers System.gc() through release().
        ScriptData.release();
    }
}
