// maven-invoker-plugin 的检查脚本: 文档写入配置的 path, 公司名在项目名之前
def doc = new File(basedir, 'doc')
['index.html', 'nav.html', 'UserController.html', 'stylesheet.css'].each { assert new File(doc, it).isFile() }
def summary = new File(doc, 'summary.html').getText('UTF-8')
assert summary.contains('<li>Acme</li><li>Shop</li>')
