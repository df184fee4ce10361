// The Android build steps that Maven lacks, run by gmavenplus (see pom.xml). `step` says which:
//  prepare (generate-sources): the compiled source set, the AARs' classes on the class paths, the merged
//          manifest, aapt's R classes and resource APK, and Robolectric's test_config.properties;
//  dagger  (process-classes): Glide's processor over the app's Glide module, then Dagger's component, over the
//          classes javac made, generating only what the sources do not already hold.
import java.nio.file.*
import java.util.zip.*
import javax.annotation.processing.*
import javax.lang.model.SourceVersion
import javax.lang.model.element.*
import javax.tools.*
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.objectweb.asm.*
import org.objectweb.asm.commons.*

APP_PACKAGE = 'com.alreto.aimprosoftchat'
APPLICATION_ID = 'com.alreto.aimchat'
base = project.basedir
target = new File(project.build.directory)
appSources = new File(target, 'app-sources')
rSources = new File(target, 'generated-sources/r')
androidDir = new File(target, 'android')


// ---------------------------------------------------------------- prepare

def prepare() {
    mirrorSources()
    def aars = unpackAars()
    def manifest = mergeManifests(aars)
    runAapt(manifest, aars)
    writeLibraryRClasses(aars)
    def config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
    config.parentFile.mkdirs()
    config.text = "android_merged_manifest=${manifest.absolutePath}\n" +
            "android_resource_apk=${new File(androidDir, 'resources.ap_').absolutePath}\n" +
            "android_custom_package=${APP_PACKAGE}\n"
    project.compileSourceRoots.clear()
    project.addCompileSourceRoot(appSources.absolutePath)
    project.addCompileSourceRoot(rSources.absolutePath)
    writeComponentPlaceholder()
}

/**
 * AimChatApplication calls DaggerIAimAppComponent, which only the Dagger step can write, after javac. For javac's
 * pass a placeholder with the same builder() stands in; the Dagger step replaces its class with the real one.
 */
def writeComponentPlaceholder() {
    def dir = new File(target, 'generated-sources/component-placeholder')
    def pkg = APP_PACKAGE + '.injectors.components'
    def file = new File(dir, pkg.replace('.', '/') + '/DaggerIAimAppComponent.java')
    if (!new File(appSources, pkg.replace('.', '/') + '/IAimAppComponent.java').exists()) { file.delete(); return }
    file.parentFile.mkdirs()
    file.text = "package ${pkg};\n\npublic final class DaggerIAimAppComponent {\n" +
            "  public static IAimAppComponent.Builder builder() {\n" +
            "    throw new IllegalStateException(\"the Dagger step of the build did not run\");\n  }\n}\n"
    project.addCompileSourceRoot(dir.absolutePath)
}

/** src/main/java and stubs/java, less the files build/sources-not-compiled.txt lists, copied to one tree. */
def mirrorSources() {
    def excluded = new File(base, 'build/sources-not-compiled.txt').readLines()*.trim()
            .findAll { it && !it.startsWith('#') } as Set
    def wanted = [:]
    ['src/main/java', 'stubs/java'].each { rootName ->
        def root = new File(base, rootName)
        if (!root.directory) return
        root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            def rel = root.toPath().relativize(f.toPath()).toString()
            if ((f.name.endsWith('.java') || f.name.endsWith('.kt')) && !excluded.contains(rootName + '/' + rel)) {
                wanted[rel] = f
            }
        }
    }
    if (appSources.directory) {
        appSources.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            if (!wanted.containsKey(appSources.toPath().relativize(f.toPath()).toString())) f.delete()
        }
    }
    wanted.each { rel, f ->
        def copy = new File(appSources, rel)
        if (!copy.exists() || copy.lastModified() != f.lastModified() || copy.length() != f.length()) {
            copy.parentFile.mkdirs()
            Files.copy(f.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES)
        }
    }
    log.info("app sources: ${wanted.size()} files compiled, ${excluded.size()} listed as not compiled yet")
}

/** Unpacks each AAR once and puts its classes.jar (remapped to AndroidX where it names the old support library) on the class paths. */
def unpackAars() {
    def handler = new DefaultArtifactHandler('aar')
    handler.addedToClasspath = true
    handler.extension = 'jar'
    handler.language = 'java'
    def aars = []
    project.artifacts.findAll { it.type == 'aar' }.each { a ->
        def dir = new File(target, "aars/${a.artifactId}-${a.version}")
        if (!dir.directory) {
            unzip(a.file, dir)
            fixValuesForAapt1(new File(dir, 'res'))
            remapSupportLibraryViews(new File(dir, 'res'))
        }
        def classes = new File(dir, 'classes.jar')
        def remapped = new File(dir, 'classes-androidx.jar')
        if (remapped.exists() || remapSupportLibrary(classes, remapped)) classes = remapped
        a.file = classes
        a.artifactHandler = handler
        def manifest = new File(dir, 'AndroidManifest.xml')
        aars << [artifact: a, dir: dir, res: new File(dir, 'res'), rTxt: new File(dir, 'R.txt'), manifest: manifest,
                 pkg: (manifest.text =~ /package="([^"]+)"/)[0][1]]
    }
    return aars
}

def unzip(File zip, File dir) {
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def out = new File(dir, e.name)
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { o -> o << z.getInputStream(e) }
        }
    }
}

/** aapt 1 rejects a format on an android: attribute inside a styleable (aapt2 syntax). */
def fixValuesForAapt1(File res) {
    if (!res.directory) return
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.parentFile.name.startsWith('values') && f.name.endsWith('.xml')) {
            def text = f.text
            def fixed = text.replaceAll(/(<attr name="android:[A-Za-z]+")\s+format="[^"]*"/, '$1')
                    .replaceAll(/<attr format="[^"]*" (name="android:[A-Za-z]+")/, '<attr $1')
            if (fixed != text) f.text = fixed
        }
    }
}

/** The support library's views that the AARs' layouts name, renamed to AndroidX's as their classes are. */
def remapSupportLibraryViews(File res) {
    if (!res.directory) return
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.name.endsWith('.xml')) {
            def text = f.text
            def fixed = text.replaceAll(/android\.support\.[\w.]+/) { androidxName(it.replace('.', '/')).replace('/', '.') }
            if (fixed != text) f.text = fixed
        }
    }
}

SUPPORT_TO_ANDROIDX = [
        'android/support/v4/app/Fragment'           : 'androidx/fragment/app/Fragment',
        'android/support/v4/app/FragmentActivity'   : 'androidx/fragment/app/FragmentActivity',
        'android/support/v4/app/FragmentManager'    : 'androidx/fragment/app/FragmentManager',
        'android/support/v4/app/DialogFragment'     : 'androidx/fragment/app/DialogFragment',
        'android/support/v7/app/AppCompatActivity'  : 'androidx/appcompat/app/AppCompatActivity',
        'android/support/v7/app/AppCompatDialogFragment': 'androidx/appcompat/app/AppCompatDialogFragment',
        'android/support/media/ExifInterface'       : 'androidx/exifinterface/media/ExifInterface',
        'android/support/v4/content/ContextCompat'  : 'androidx/core/content/ContextCompat',
        'android/support/v7/app/ActionBar'          : 'androidx/appcompat/app/ActionBar',
        'android/support/v7/widget/Toolbar'         : 'androidx/appcompat/widget/Toolbar',
]


/** Writes a copy of the jar with the support library's types renamed to AndroidX's; false where it names none. */
boolean remapSupportLibrary(File jar, File out) {
    def names = [:]
    new ZipFile(jar).withCloseable { z ->
        z.entries().findAll { it.name.endsWith('.class') }.each { e ->
            new ClassReader(z.getInputStream(e).bytes).accept(new ClassRemapper(new ClassWriter(0), new Remapper() {
                String map(String name) {
                    if (name.startsWith('android/support/')) names[name] = androidxName(name)
                    return name
                }
            }), 0)
        }
    }
    if (names.isEmpty()) return false
    def remapper = new SimpleRemapper(names)
    new ZipOutputStream(out.newOutputStream()).withCloseable { zo ->
        new ZipFile(jar).withCloseable { z ->
            z.entries().each { e ->
                zo.putNextEntry(new ZipEntry(e.name))
                def bytes = z.getInputStream(e).bytes
                if (e.name.endsWith('.class')) {
                    def writer = new ClassWriter(0)
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0)
                    bytes = writer.toByteArray()
                }
                zo.write(bytes)
                zo.closeEntry()
            }
        }
    }
    return true
}

String androidxName(String name) {
    def outer = name.contains('$') ? name.substring(0, name.indexOf('$')) : name
    def mapped = SUPPORT_TO_ANDROIDX[outer]
    if (mapped != null) return mapped + name.substring(outer.length())
    if (name.startsWith('android/support/annotation/')) return 'androidx/annotation/' + name.substring(27)
    return name
}

/**
 * The app's manifest with the package set to the application id and full class names, and the application
 * components and permissions of every AAR's manifest merged in, as Android's build merges them.
 */
def mergeManifests(aars) {
    def dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance()
    dbf.namespaceAware = true
    def ns = 'http://schemas.android.com/apk/res/android'
    def doc = dbf.newDocumentBuilder().parse(new File(base, 'src/main/AndroidManifest.xml'))
    def root = doc.documentElement
    root.setAttribute('package', APPLICATION_ID)
    def app = root.getElementsByTagName('application').item(0)
    def byName = [:]
    def fullNames = { el ->
        def n = el.getAttributeNS(ns, 'name')
        if (n.startsWith('.')) el.setAttributeNS(ns, 'android:name', APP_PACKAGE + n)
        else if (n && !n.contains('.') && el.parentNode == app) el.setAttributeNS(ns, 'android:name', APP_PACKAGE + '.' + n)
    }
    fullNames(app)
    elements(app).each { fullNames(it); byName[it.getAttributeNS(ns, 'name')] = it }
    def permissions = elements(root).findAll { it.tagName == 'uses-permission' }.collect { it.getAttributeNS(ns, 'name') } as Set
    aars.each { aar ->
        def lib = dbf.newDocumentBuilder().parse(aar.manifest).documentElement
        def libPkg = lib.getAttribute('package')
        elements(lib).findAll { it.tagName == 'uses-permission' }.each { p ->
            def n = p.getAttributeNS(ns, 'name')
            if (permissions.add(n)) root.insertBefore(doc.importNode(p, true), app)
        }
        def libApp = lib.getElementsByTagName('application').item(0)
        if (libApp == null) return
        elements(libApp).each { c ->
            def copy = doc.importNode(c, true)
            def n = copy.getAttributeNS(ns, 'name')
            if (n.startsWith('.')) { n = libPkg + n; copy.setAttributeNS(ns, 'android:name', n) }
            def existing = byName[n]
            if (existing == null) { app.appendChild(copy); byName[n] = copy }
            else elements(copy).each { existing.appendChild(it) }
        }
    }
    def out = new File(androidDir, 'AndroidManifest.xml')
    out.parentFile.mkdirs()
    def xml = new StringWriter()
    javax.xml.transform.TransformerFactory.newInstance().newTransformer()
            .transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(xml))
    out.text = xml.toString().replace('${applicationId}', APPLICATION_ID)
    return out
}

def elements(node) {
    def list = []
    def children = node.childNodes
    for (int i = 0; i < children.length; i++) {
        if (children.item(i).nodeType == org.w3c.dom.Node.ELEMENT_NODE) list << children.item(i)
    }
    return list
}

def runAapt(File manifest, aars) {
    def resDirs = [new File(base, 'src/main/res'), new File(base, 'stubs/res')].findAll { it.directory } +
            aars.collect { it.res }.findAll { it.directory && it.list().length > 0 }
    def apk = new File(androidDir, 'resources.ap_')
    rSources.mkdirs()
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.absolutePath,
               '-I', '/usr/share/android-framework-res/framework-res.apk',
               '--custom-package', APP_PACKAGE, '-J', rSources.absolutePath, '-F', apk.absolutePath,
               '--output-text-symbols', androidDir.absolutePath]
    if (new File(base, 'stubs/res').directory) cmd += ['--extra-packages', 'com.lapism.searchview']
    resDirs.each { cmd += ['-S', it.absolutePath] }
    def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    def output = proc.inputStream.text
    if (proc.waitFor() != 0) {
        log.error(output)
        throw new IllegalStateException('aapt failed')
    }
}

/** One R class per library package, from the library's R.txt with the values aapt gave the app. */
def writeLibraryRClasses(aars) {
    def values = [:]
    new File(androidDir, 'R.txt').eachLine { line ->
        def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
        if (m) values[m[0][2] + '/' + m[0][3]] = m[0][4]
    }
    def symbolsByPackage = [:].withDefault { new TreeSet() }
    aars.findAll { it.pkg != APP_PACKAGE && it.rTxt.exists() }.each { aar ->
        aar.rTxt.eachLine { line ->
            def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) /
            if (m && values.containsKey(m[0][2] + '/' + m[0][3])) symbolsByPackage[aar.pkg] << "${m[0][2]}/${m[0][3]}/${m[0][1]}"
        }
    }
    symbolsByPackage.each { pkg, symbols ->
        def src = new StringBuilder("package ${pkg};\n\npublic final class R {\n")
        symbols.groupBy { it.split('/')[0] }.each { type, list ->
            src << "  public static final class ${type} {\n"
            list.each { s ->
                def (t, name, javaType) = s.split('/')
                def v = values[t + '/' + name]
                src << (javaType == 'int[]' ? "    public static final int[] ${name} = ${v};\n" : "    public static final int ${name} = ${v};\n")
            }
            src << "  }\n"
        }
        src << "}\n"
        def file = new File(rSources, pkg.replace('.', '/') + '/R.java')
        file.parentFile.mkdirs()
        if (!file.exists() || file.text != src.toString()) file.text = src.toString()
    }
}

// ---------------------------------------------------------------- dagger

/**
 * Runs Dagger over the component, the application and the modules, against the classes javac made. Dagger also
 * writes the factories and members injectors the graph needs; those the sources already hold are dropped.
 */
def dagger() {
    if (!new File(appSources, APP_PACKAGE.replace('.', '/') + '/injectors/components/IAimAppComponent.java').exists()) {
        log.info('no IAimAppComponent in the compiled sources: no Dagger component')
        return
    }
    def injectors = new File(appSources, APP_PACKAGE.replace('.', '/') + '/injectors')
    def roots = []
    def kotlinModules = []
    injectors.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def text = f.text
        if (f.name.endsWith('.java') && (text.contains('@Module') || text.contains('@dagger.Module') || text.contains('@Component'))) roots << f
        if (f.name.endsWith('.kt') && (text.contains('@Module') || text.contains('@dagger.Module'))) kotlinModules << (text =~ /package ([\w.]+)/)[0][1] + '.' + (f.name - '.kt')
    }
    roots << new File(appSources, APP_PACKAGE.replace('.', '/') + '/AimChatApplication.java')
    def shipped = shippedTypes()
    def javac = ToolProvider.systemJavaCompiler
    def fm = javac.getStandardFileManager(null, null, null)
    def common = javacOptions()
    // dagger-android's processor writes the injector modules of ActivityBuildingModule that the sources lack
    def androidGenerated = new File(target, 'generated-sources/dagger-android')
    androidGenerated.deleteDir()
    androidGenerated.mkdirs()
    runProcessor(javac, fm, common + ['-proc:only', '-s', androidGenerated.absolutePath], [],
            roots.findAll { it.name == 'ActivityBuildingModule.java' },
            new ShippedSourcesKeeper(new dagger.android.processor.AndroidProcessor(), shipped))
    androidGenerated.eachFileRecurse(groovy.io.FileType.FILES) { roots << it }
    def generated = new File(target, 'generated-sources/dagger')
    generated.mkdirs()
    runProcessor(javac, fm, common + ['-d', project.build.outputDirectory, '-s', generated.absolutePath, '-implicit:none',
            '-Adagger.formatGeneratedSource=disabled'], kotlinModules, roots,
            new ShippedSourcesKeeper(new dagger.internal.codegen.ComponentProcessor(), shipped))
}

/**
 * Glide's processor over the app's Glide module writes com.bumptech.glide.GeneratedAppGlideModuleImpl, which Glide
 * looks up when it starts, and what else it gives the module that the sources lack.
 */
def glide() {
    def modules = []
    appSources.eachFileRecurse(groovy.io.FileType.FILES) { f -> if (f.name.endsWith('.java') && f.text.contains('@GlideModule')) modules << f }
    def generated = new File(target, 'generated-sources/glide')
    generated.mkdirs()
    def javac = ToolProvider.systemJavaCompiler
    runProcessor(javac, javac.getStandardFileManager(null, null, null), javacOptions() + ['-d', project.build.outputDirectory,
            '-s', generated.absolutePath, '-implicit:none'], [], modules,
            new ShippedSourcesKeeper(new com.bumptech.glide.annotation.compiler.GlideAnnotationProcessor(), shippedTypes()))
}

/** The names of the types the compiled sources hold. */
def shippedTypes() {
    def shipped = [] as Set
    appSources.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.name.endsWith('.java')) {
            def pkg = (f.text =~ /(?m)^package ([\w.]+);/)
            shipped << (pkg ? pkg[0][1] + '.' : '') + (f.name - '.java')
        }
    }
    return shipped
}

def javacOptions() {
    def classpath = ([project.build.outputDirectory] + project.compileClasspathElements).unique().join(File.pathSeparator)
    return ['-cp', classpath, '--release', '8', '-encoding', 'UTF-8', '-nowarn', '-Xlint:-options']
}

def runProcessor(javac, fm, options, classNames, sources, processor) {
    if (sources.isEmpty()) return
    def diagnostics = new DiagnosticCollector<JavaFileObject>()
    def task = javac.getTask(null, fm, diagnostics, options, classNames, fm.getJavaFileObjectsFromFiles(sources))
    task.setProcessors([processor])
    boolean ok = task.call()
    diagnostics.diagnostics.findAll { it.kind == Diagnostic.Kind.ERROR }.each { log.error(it.toString()) }
    if (!ok) throw new IllegalStateException('annotation processing failed')
}

/** Hands a processor a Filer that drops the sources it would write for types the project's sources already hold. */
class ShippedSourcesKeeper implements Processor {
    Processor dagger
    Set shipped

    ShippedSourcesKeeper(Processor dagger, Set shipped) { this.dagger = dagger; this.shipped = shipped }

    Set<String> getSupportedOptions() { dagger.supportedOptions }
    Set<String> getSupportedAnnotationTypes() { dagger.supportedAnnotationTypes }
    SourceVersion getSupportedSourceVersion() { SourceVersion.latestSupported() }
    boolean process(Set<? extends TypeElement> annotations, RoundEnvironment env) { dagger.process(annotations, env) }
    Iterable<? extends Completion> getCompletions(Element e, AnnotationMirror a, ExecutableElement m, String text) {
        dagger.getCompletions(e, a, m, text)
    }

    void init(ProcessingEnvironment env) {
        Filer real = env.filer
        Set kept = shipped
        Filer filer = new Filer() {
            JavaFileObject createSourceFile(CharSequence name, Element... origins) {
                if (kept.contains(name.toString())) {
                    return new SimpleJavaFileObject(URI.create('string:///' + name.toString().replace('.', '/') + '.java'),
                            JavaFileObject.Kind.SOURCE) {
                        Writer openWriter() { new StringWriter() }
                        OutputStream openOutputStream() { new ByteArrayOutputStream() }
                    }
                }
                return real.createSourceFile(name, origins)
            }
            JavaFileObject createClassFile(CharSequence name, Element... origins) { real.createClassFile(name, origins) }
            FileObject createResource(JavaFileManager.Location l, CharSequence p, CharSequence n, Element... o) {
                real.createResource(l, p, n, o)
            }
            FileObject getResource(JavaFileManager.Location l, CharSequence p, CharSequence n) { real.getResource(l, p, n) }
        }
        dagger.init([getOptions: { env.options }, getMessager: { env.messager }, getFiler: { filer },
                     getElementUtils: { env.elementUtils }, getTypeUtils: { env.typeUtils },
                     getSourceVersion: { env.sourceVersion }, getLocale: { env.locale },
                     isPreviewEnabled: { env.previewEnabled }] as ProcessingEnvironment)
    }
}

switch (step) {
    case 'prepare': prepare(); break
    case 'dagger': glide(); dagger(); break
    default: throw new IllegalArgumentException("unknown step " + step)
}
