/*
 * Defines a fixed catalogue of novels as one read-only top-level list. Each entry sets the same
 * six fields by name: title, author, type, cover, url and intro. The cover and url of each entry
 * share a folder segment and a base name equal to the title, ending in .jpg and .txt respectively.
 * The type value does not follow from that folder: the 女生 and 都市言情 folders both go with type 都市言情.
 * No method here reads or changes the list; it is plain data for whatever code imports it.
 */
package com.mellavel.wukongfreenovel.data.list.novel

import io.legado.app.data.bean.Novel

/**
 * listOf gives a read-only List whose order is the order written here, 15 entries, with the first
 * novel at index 0 and the last at index 14. As a top-level val it is built once, on the JVM when
 * the file's generated class is first initialised, and every caller then shares that single
 * instance. Named arguments keep each value tied to its field whatever Novel's parameter order is.
 * The links are stored exactly as written, with their non-ASCII characters left unencoded, and
 * nothing checks for duplicate titles.
 */
val GongfuList = listOf(
    Novel(title = "武侠世界的长生道士", author = "钛舰", type = "武侠仙侠", cover = "https://books.example/book/images/武侠修真/武侠世界的长生道士.jpg", url = "https://books.example/book/files/武侠修真/武侠世界的长生道士.txt", intro = "穿越无魔低武世界，无超凡之法，绝长生之路；本以为将庸庸碌碌，沉沦红尘，许玄意外觉醒一枚沟通两界的神镜，借助两界之镜，交换两界物资，寻找修行机缘。"),
    Novel(title = "武侠：开局成为林平之，割以永治？", author = "夏不知禅i", type = "武侠仙侠", cover = "https://books.example/book/images/武侠修真/武侠：开局成为林平之，割以永治？.jpg", url = "https://books.example/book/files/武侠修真/武侠：开局成为林平之，割以永治？.txt", intro = "林平平一觉醒来，穿越到了武侠世界，最让他难受的是他成了小说中的林平之，而且早不穿晚不穿，偏偏在对方刚自宫后穿越到了他身上。"),
    Novel(title = "武侠从射雕开始", author = "断风云", type = "网游科幻", cover = "https://books.example/book/images/网游竞技/武侠从射雕开始.jpg", url = "https://books.example/book/files/网游竞技/武侠从射雕开始.txt", intro = "警界新星穿越射雕，凭借扫黑除恶系统，穿梭诸天，罚罪诸天。"),
    Novel(title = "武侠：何不当王者", author = "王竹灵", type = "都市言情", cover = "https://books.example/book/images/女生/武侠：何不当王者.jpg", url = "https://books.example/book/files/女生/武侠：何不当王者.txt", intro = "斡旋于各派纷争，纵横于群狼的天下"),
    Novel(title = "武侠：开局获得一甲子内力！", author = "落魄的小纯洁", type = "武侠仙侠", cover = "https://books.example/book/images/武侠修真/武侠：开局获得一甲子内力！.jpg", url = "https://books.example/book/files/武侠修真/武侠：开局获得一甲子内力！.txt", intro = "乱世风云，江湖动荡。贼人目无法纪，枭雄杀人盈野，魔道祸乱苍生。"),
    Novel(title = "我在武侠跑龙套", author = "昨日即过去", type = "武侠仙侠", cover = "https://books.example/book/images/武侠修真/我在武侠跑龙套.jpg", url = "https://books.example/book/files/武侠修真/我在武侠跑龙套.txt", intro = "主角，永远只是一小部分人。现实世界已经只是一个卑微的小配角。穿越到金庸时空，依然只是一个名不见经传的小龙套。"),
    Novel(title = "横推异界：开局觉醒武侠降神系统", author = "一个照相师傅", type = "武侠仙侠", cover = "https://books.example/book/images/武侠修真/横推异界：开局觉醒武侠降神系统.jpg", url = "https://books.example/book/files/武侠修真/横推异界：开局觉醒武侠降神系统.txt", intro = "降临异界，武侠降神系统的开启"),
    Novel(title = "畅游武侠诸天", author = "黑夜见繁星", type = "武侠仙侠", cover = "https://books.example/book/images/武侠修真/畅游武侠诸天.jpg", url = "https://books.example/book/files/武侠修真/畅游武侠诸天.txt", intro = "幻想中的武侠世界：绝世神功、神兵利器、白衣仗剑、携美江湖。刀光剑影、爱恨情仇，留下一段段可歌可泣传说，最终走向不朽的神话。"),
    Novel(title = "穿成武侠文里的路人甲后", author = "月隐隐", type = "都市言情", cover = "https://books.example/book/images/女生/穿成武侠文里的路人甲后.jpg", url = "https://books.example/book/files/女生/穿成武侠文里的路人甲后.txt", intro = "身份成谜采药女vs一步十算病弱男"),
    Novel(title = "武侠江湖里的青衫客", author = "夜雨飘灯", type = "都市言情", cover = "https://books.example/book/images/女生/武侠江湖里的青衫客.jpg", url = "https://books.example/book/files/女生/武侠江湖里的青衫客.txt", intro = "端一壶老酒，交三俩好友，道一声"),
    Novel(title = "武侠世界，我建修仙宗门怎么了", author = "亦安本安", type = "都市言情", cover = "https://books.example/book/images/女生/武侠世界，我建修仙宗门怎么了.jpg", url = "https://books.example/book/files/女生/武侠世界，我建修仙宗门怎么了.txt", intro = "岳筝在武侠世界里无敌了。"),
    Novel(title = "武侠之最强霸气", author = "蝶心舞沧海", type = "武侠仙侠", cover = "https://books.example/book/images/武侠修真/武侠之最强霸气.jpg", url = "https://books.example/book/files/武侠修真/武侠之最强霸气.txt", intro = "一场意外主角穿越到武侠世界里,这里有刀光剑影,恩怨情仇,且看他如何权掌天下醉卧美人膝！"),
    Novel(title = "武侠世界的太监", author = "孟喵喵", type = "网游科幻", cover = "https://books.example/book/images/网游竞技/武侠世界的太监.jpg", url = "https://books.example/book/files/网游竞技/武侠世界的太监.txt", intro = "这里是武侠世界，这里有东厂西厂，有护龙山庄，有六扇门，有锦衣卫，有五岳剑派，有少林，有武当，有魔教，有移花宫，有江玉燕，纷繁复杂，精彩异常。"),
    Novel(title = "武侠：我只想练武", author = "黑底白花", type = "网游科幻", cover = "https://books.example/book/images/网游竞技/武侠：我只想练武.jpg", url = "https://books.example/book/files/网游竞技/武侠：我只想练武.txt", intro = "穿越到了天龙世界的牧择见识到了武功的玄妙，坚定了自己练武的想法。"),
    Novel(title = "在武侠世界轮回三年后归来", author = "木子心", type = "都市言情", cover = "https://books.example/book/images/都市言情/在武侠世界轮回三年后归来.jpg", url = "https://books.example/book/files/都市言情/在武侠世界轮回三年后归来.txt", intro = "历经十几个武侠世界的血腥厮杀，在主神空间兑换了诸多武功和技能的他，归来已是三千多年后的未来世界。")
)
