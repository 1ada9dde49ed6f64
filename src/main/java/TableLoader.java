import java.io.DataInputStream;

/**
 * 静态工具：把 `.script` 文件读成 (tiles, attributes) 两张表。
 */
public final class TableLoader {

    /**
     * 从 /res/script/{id}.script 读入两张表。
     * 文件结构：short 序列，
     *   1. 层数
     *   2. 每层的行数
     *   3. 每行先是 tiles 的长度 + 元素，再是 attributes 的长度 + 元素
     *
     * @param mapNum 脚本文件 id
     */
    public static final void loadTables(int mapNum) {
        try {
            DataInputStream is;

            // 文件打不开时直接返回，表保持原样
            if ((is = GameIO.openStream(GameConfig.getScriptPath(mapNum))) != null) {
                int layerCount = is.readShort();
                TileData.tiles = new short[layerCount][][];
                TileData.attributes = new short[layerCount][][];

                for (int layer = 0; layer < layerCount; layer++) {
                    short rows = is.readShort();
                    TileData.tiles[layer] = new short[rows][];
                    TileData.attributes[layer] = new short[rows][];

                    for (int row = 0; row < rows; row++) {
                        // tiles 行：先 len 再逐元素
                        short len = is.readShort();
                        TileData.tiles[layer][row] = new short[len];
                        for (int i = 0; i < len; i++)
                            TileData.tiles[layer][row][i] = is.readShort();

                        // 同行紧跟一份 attributes（同样的 len + values 格式）
                        len = is.readShort();
                        TileData.attributes[layer][row] = new short[len];
                        for (int i = 0; i < len; i++)
                            TileData.attributes[layer][row][i] = is.readShort();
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
    public static final void unloadTables() {
        TileData.releaseMaps();
    }
}
