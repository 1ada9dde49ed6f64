/**
 * Keeps one global story-step counter and turns it into the current quest title and quest
 * description. The counter is finer-grained than either array, so several consecutive steps share
 * one entry. Each lookup walks its own ordered chain of upper bounds. The two chains break at
 * different steps, so a title and a text can change at different times. All methods read or write
 * the same static field.
 */
public final class StoryProgress {
	/**
	 * Starts at 0 and is set back to 0 by reset. advance raises it by one and stops at 62, while
	 * setProgress stores any value as given. A negative value makes the first branch of both
	 * lookups index an array below 0, which throws ArrayIndexOutOfBoundsException.
	 */
	public static short progress;

	/**
	 * Holds 26 titles, indexed 0 to 25, and indices 22 and 23 hold the same title. Steps reach
	 * these entries only through the ranges in getQuestTitle, not by direct index.
	 */
	public static final String[] questTitles = { 
		"新的一天",
		"礼物",			
		"爱意",			
		"新兵报道",   	
		"血泪史",		
		"精灵秘密",   	
		"太阳之井",		
		"异常现象",   	
		"警戒",			
		"加紧训练",		
		"侦察",			
		"报告异情",		
		"寻找哨兵瑞奇",  
		"长老的命令",	 		
		"丢失的法杖",
		"寻找艾玛",  	
		"唤醒德鲁伊",	
		"叙旧",			
		"神器冰水晶",	   	
		"神器火焰锤",		
		"神器圣光石"	,  	
		"消灭入侵者",		
		"终结巫妖王",	    	
		"终结巫妖王",
		"凯旋",
		"未来"		  
	};

	/**
	 * Holds 35 texts, indexed 0 to 34. Within a text, the parts after "&&" start with a 地图 or 提示
	 * label, but the whole string is returned unsplit.
	 */
	public static final String[] dialogTexts = { 
		"清晨，妈妈从睡梦中把<凯恩>唤醒，从此<凯恩>开始了他的英雄之旅。",				// 0
		"<菲伦德雷老师>送给<凯恩>生日礼物，他就在[凯恩家]门口。&&提示：头上有叹号的人物就是<菲伦德雷>", 									// 1
		"<艾玛>在[月光大厅]门口等待<凯恩>，去找<艾玛>并完成对话。&&地图：[月光大厅]是在[凯恩家]右侧的建筑。", 									// 2
		"与<卫队长>对话，他就在[月光林地]中心的[广场]上。&&地图：沿着凯恩家门前的路向下走，出现一块空白地区，就是[广场]。广场四周有小栅栏，广场中心有一根旗杆。", 									// 3
		"进入[月光大厅]，向<长老>报道。&&地图：[月光大厅]是在[广场]正上方的建筑，即[凯恩家]右侧的建筑。", 									// 4
		"向<图书管理员塔琳德拉>了解精灵种族的历史，并向<长老>回复。&&地图：[图书馆]是在[广场]右侧的建筑。", 									// 5
		"向[魔法室]的<伊利丹>了解太阳井的秘密，并向<长老>回复。&&地图：[魔法室]在[广场]正下方。", 									// 6
		"去[太阳之井]，向守卫询问最近情况。&&地图：[太阳之井]的入口在[魔法室]的左下角。", 									// 7
		"向长老报告“太阳井”的异常情况。", 									// 8
		"与<卫队长>对话，转告他加强警戒和侦查。", 										// 9
		"与<战斗训练师加林纳>交谈，接受他的训练，打败训练兽，并向<卫队长>回复。 &&地图：<加林纳>是在[魔法室]的右侧的人物。&&提示：关于战斗技巧说明，在菜单的[帮助]中有详尽介绍！", 									// 10
		"与<菲伦德雷>交谈，并向<卫队长>回复。&&地图：<菲伦德雷>就是在[凯恩家]门口的人物。", 									// 11
		"寻找<哨兵瑞奇>,了解[星光草原]的情况。&&地图：[星光草原]在[月光林地]的上方，从广场沿路向上走就可以到达了。&提示：在[星光草原]右上角的一处隐蔽的地洞<沙鼠地穴>，沿着道路走下去你会找到<哨兵瑞恩>的。", 									// 12
		"把[星光草原]的异常情况向<卫队长>报告。&&地图：<卫队长>在村子的[广场]上。", 									// 13
		"把[星光草原]的异常情况向<卫队长>报告。", 									// 14
		"回到[月光大厅]与<长老>对话。", 									// 15
		"进入西边的[幽影圣殿]，找回法杖交给长老。&&地图：[魔法室]的左侧有进入[幽影谷]的入口，[幽影谷]左下方就是通往[幽影圣殿]方向的路口，一直走下去就可以到达[幽影圣殿]。", 									// 16
		"询问四周的人是否发现什么异常，找回<艾玛>。&&提示：询问一下[魔法室]旁边的两个小精灵。", 									// 17
		"在[虚无空间]前行，找到<艾玛>，并把她带回到长老身边。&&地图：穿过[魔法室]内的传送门，就可以进入[虚无空间]，沿着地图一直寻找下去便可发现艾玛。", 									// 18
		"到南部的[神秘殿堂],唤醒<大德鲁伊怒风>。&&地图：[魔法室]右下方向是通往[遗忘丛林]的路口，沿着地图一直走下去就可以到达[神秘殿堂]。", 									// 19
		"完成对话。", 									// 20
		"去北方的[风暴之眼],从<冰龙>手中得到冰水晶，并交给<长老>。&&地图：[星光草原]左上角的路口是通往[风暴寒地]的,然后沿着地图一直走下去就可以到达[风暴之眼]了。",  									// 21
		"去东方的[雷神要塞],向<兽人首领萨尔>了解火焰锤的情况。&&地图：[魔法室]的左侧有进入[幽影谷]的入口，[幽影谷]的左上角有进入[雷霆战场]的入口，然后直接走下去就可到达[雷神要塞]。", 									// 22
		"去东边的[地狱巢穴]，杀死<巨魔首领-科卡尔>并带回他的头领，交给<兽人首领-萨尔>。&&地图：[雷神要塞]左上角有通往[巨魔山地]，然后沿着地图一直走下去就可以到达[地狱巢穴]了。", 									// 23
		"返回[月光林地]，把神器带给长老。", 									// 24
		"到[蛮锤要塞]，向<地精首领>了解光明石的情况。&&地图：从[广场]一直向右走，可到达[蛮锤前哨]，[蛮锤前哨]的右上角就是[蛮锤要塞]。", 									// 25
		"去[狗头人矿井]，杀死<狗头人巴尔林>得到红宝石戒指。&&地图：[狗头人矿井]的入口在[蛮锤前哨]右下角处。", 									// 26
		"与<地精首领>对话，了解光明石的情况。&&提示：进入[蛮锤要塞]后，头上有！号标志的人物就是<地精首领>。", 									// 27
		"进入[宝石矿底]，杀死<玛高兹>得到它的头颅，交给<地精首领>。&&地图：[蛮锤要塞]的左上角可通往[宝石矿洞]，然后沿着地图一直走下去就可以到达[宝石矿底]了。", 									// 28
		"返回[月光林地]，把圣光石交给<大德鲁伊>。", 									// 29
		"消灭入侵的恶魔们。", 									// 30
		"进入[焚焰地]的空间入口,去消灭<巫妖王>。", 									// 31
		"进入[焚焰地]的空间入口,一直走下去就可以到达[冰封王座],<巫妖王>就在那里，消灭他。", 									// 32
		"<凯恩>和<艾玛>保护了精灵家园，精灵恢复了平静的生活。", 									// 33
		"未来还有什么事情出现呢？... ..."									// 34
	};

	public static final void advance() {
		// Once the counter reaches 62, later calls leave it there. Both lookups already return
		// their last entry for any step above 60.
		if (progress >= 62) return;
		progress++;
	}
	
	public static final void reset() {
		progress = 0;
	}
	
	public static final void setProgress(short progress) {
		StoryProgress.progress = progress;
	}
	
	/**
	 * The cast keeps only the low 16 bits, so 65536 becomes 0 and 40000 becomes -25536.
	 */
	public static final void setProgress(int progress) {
		StoryProgress.progress = (short) progress;
	}

	/**
	 * Each branch depends on the earlier branches having removed smaller steps, so the bounds must
	 * stay in ascending order. For example, step 14 fails every test up to 11 and then matches "<=
	 * 17", giving index 9.
	 */
	public static final String getQuestTitle() {		
		if (progress <= 5) {
			return questTitles[progress];
		} else if (progress == 6) {
			return questTitles[5];				//精灵秘密
		} else if (progress <= 8) {
			return questTitles[6];				//太阳之井
		} else if (progress <= 11) {
			// Steps 9, 10 and 11 map to indices 7, 8 and 9.
			return questTitles[progress - 2];			//异常现象,警戒,加紧训练
		} else if (progress <= 17) {
			return questTitles[9];				//加紧训练
		} else if (progress <= 19) {
			// Steps 18 and 19 map to indices 10 and 11.
			return questTitles[progress - 8];	//侦察,报告异情
		} else if (progress <= 22) {
			return questTitles[12];				//寻找哨兵瑞奇
		} else if (progress <= 23) {
			return questTitles[13];				//长老的命令
		} else if (progress <= 27) {
			return questTitles[14];				//丢失的法杖
		} else if (progress <= 31) {
			return questTitles[15]; 			//寻找艾玛
		} else if (progress <= 33) {
			// Steps 32 and 33 map to indices 16 and 17.
			return questTitles[progress - 16]; 	//唤醒德鲁伊,叙旧
		} else if (progress <= 38) {
			return questTitles[18]; 			//神器冰水晶
		} else if (progress <= 46) {
			return questTitles[19]; 			//神器火焰锤
		} else if (progress <= 55) {
			return questTitles[20]; 			//神器圣光石
		} else if (progress <= 57) {
			// Steps 56 and 57 map to indices 21 and 22.
			return questTitles[progress - 35];	//消灭入侵者,终结巫妖王
		} else if (progress <= 59) {
			return questTitles[23]; 			//终结巫妖王
		} else if (progress <= 60) {
			return questTitles[24]; 			//凯旋
		} else {
			return questTitles[25]; 	//未来
		}
	}
	
	/**
	 * Uses the same ascending-bound chain as getQuestTitle, but with its own breakpoints. For
	 * example, step 16 still shows title index 9 but already shows text index 11.
	 */
	public static final String getDialogText() {
		if (progress <= 5) {
			return dialogTexts[progress];
		} else if (progress == 6) {
			return dialogTexts[5];
		} else if (progress <= 8) {
			return dialogTexts[6];
		} else if (progress <= 11) {
			return dialogTexts[progress - 2]; //7,8,9
		} else if (progress <= 15) {
			return dialogTexts[10];  //加紧训练
		} else if (progress <= 17) {
			return dialogTexts[11];
		} else if (progress <= 19) {
			// Steps 18 and 19 map to texts 12 and 13.
			return dialogTexts[progress - 6];
		} else if (progress <= 22) {
			return dialogTexts[14];
		} else if (progress <= 23) {
			return dialogTexts[15];
		} else if (progress <= 27) {
			return dialogTexts[16];  
		} else if (progress <= 28) {
			return dialogTexts[17];
		} else if (progress <= 31) {
			return dialogTexts[18];  
		} else if (progress <= 33) {
			// Steps 32 and 33 map to texts 19 and 20.
			return dialogTexts[progress - 13];
		} else if (progress <= 38) {
			return dialogTexts[21];
		} else if (progress <= 40) {
			return dialogTexts[22];
		} else if (progress <= 41) {
			// This branch and the one above both return 22, so steps 39 to 41 show the same text.
			return dialogTexts[22];
		} else if (progress <= 45) {
			return dialogTexts[23];
		} else if (progress <= 46) {
			return dialogTexts[24];
		} else if (progress <= 47) {
			return dialogTexts[25];
		} else if (progress <= 50) {
			return dialogTexts[26];
		} else if (progress <= 51) {
			return dialogTexts[27];
		} else if (progress <= 54) {
			return dialogTexts[28];
		} else if (progress <= 55) {
			return dialogTexts[29];
		} else if (progress <= 57) {
			// Steps 56 and 57 map to texts 30 and 31.
			return dialogTexts[progress - 26];
		} else if (progress <= 59) {
			return dialogTexts[32];
		} else if (progress <= 60) {
			return dialogTexts[33];
		} else {
			// Steps 61 and 62, the cap set by advance, land here.
			return dialogTexts[34];
		}
	}
}
