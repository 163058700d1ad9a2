package d.d.a.browser;

/**
 * 获取网页标题监听
 */
public class TitleListener {
}
